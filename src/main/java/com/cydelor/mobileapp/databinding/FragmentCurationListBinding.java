/*
 * Binds the views of the curation list layout to typed fields, so a screen can reach its search
 * controls, date chooser, keyword input, sort spinner, filter labels and two RecyclerViews without
 * doing its own id lookups. Both inflate methods build the view tree from the layout resource and
 * pass its root to bind. bind looks each id up beneath that root and either builds the binding or
 * throws, naming the first id it did not find. Instances come only from bind through the private
 * constructor, so every field is set once, is final and is non-null.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

/**
 * Holds one reference per looked-up view plus the root, and never changes after bind returns it.
 * Any layout change that adds, removes or retypes an id must be matched here field by field, in
 * the constructor and in bind.
 */
public final class FragmentCurationListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts it to RelativeLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a LinearLayout. bind assigns the lookup result straight to a variable of this type, so
   * if the element with this id is another class, that assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final ImageView chooseDateDeleteImageView;

  @NonNull
  public final LinearLayout chooseDateLayout;

  @NonNull
  public final EditText chooseDateTextView;

  @NonNull
  public final RecyclerView curationListRecyclerView;

  @NonNull
  public final TextView curationTitleTextView;

  @NonNull
  public final LinearLayout filterLabelLayout;

  @NonNull
  public final RecyclerView filterLabelRecyclerView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView keywordDeleteImageView;

  @NonNull
  public final EditText keywordEditText;

  @NonNull
  public final TextView keywordTextView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final LinearLayout searchCloseImageView;

  @NonNull
  public final TextView searchDateTextView;

  /**
   * Declared as plain View, so any element class carrying this id satisfies bind.
   */
  @NonNull
  public final View searchEmptyView;

  @NonNull
  public final LinearLayout searchInfoLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchSortLayout;

  @NonNull
  public final TextView searchSortNameTextView;

  @NonNull
  public final AppCompatSpinner searchSortSpinner;

  @NonNull
  public final LinearLayout searchTopView;

  @NonNull
  public final FrameLayout titleLayout;

  private FragmentCurationListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull ImageView chooseDateDeleteImageView,
      @NonNull LinearLayout chooseDateLayout, @NonNull EditText chooseDateTextView,
      @NonNull RecyclerView curationListRecyclerView, @NonNull TextView curationTitleTextView,
      @NonNull LinearLayout filterLabelLayout, @NonNull RecyclerView filterLabelRecyclerView,
      @NonNull LinearLayout filterLayout, @NonNull ImageView keywordDeleteImageView,
      @NonNull EditText keywordEditText, @NonNull TextView keywordTextView,
      @NonNull TextView searchButton, @NonNull LinearLayout searchCloseImageView,
      @NonNull TextView searchDateTextView, @NonNull View searchEmptyView,
      @NonNull LinearLayout searchInfoLayout, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout searchSortLayout, @NonNull TextView searchSortNameTextView,
      @NonNull AppCompatSpinner searchSortSpinner, @NonNull LinearLayout searchTopView,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.chooseDateDeleteImageView = chooseDateDeleteImageView;
    this.chooseDateLayout = chooseDateLayout;
    this.chooseDateTextView = chooseDateTextView;
    this.curationListRecyclerView = curationListRecyclerView;
    this.curationTitleTextView = curationTitleTextView;
    this.filterLabelLayout = filterLabelLayout;
    this.filterLabelRecyclerView = filterLabelRecyclerView;
    this.filterLayout = filterLayout;
    this.keywordDeleteImageView = keywordDeleteImageView;
    this.keywordEditText = keywordEditText;
    this.keywordTextView = keywordTextView;
    this.searchButton = searchButton;
    this.searchCloseImageView = searchCloseImageView;
    this.searchDateTextView = searchDateTextView;
    this.searchEmptyView = searchEmptyView;
    this.searchInfoLayout = searchInfoLayout;
    this.searchLayout = searchLayout;
    this.searchSortLayout = searchSortLayout;
    this.searchSortNameTextView = searchSortNameTextView;
    this.searchSortSpinner = searchSortSpinner;
    this.searchTopView = searchTopView;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use the root
   * without a cast; each call returns the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from, and the root's own
   * XML layout attributes are not turned into params at this point.
   */
  @NonNull
  public static FragmentCurationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then attaches by hand. Passing parent still lets
   * the inflater build layout params that suit it. parent must be non-null when attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static FragmentCurationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_curation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Checks the 23 child ids in field order beneath rootView and returns only when all of them
   * resolve. rootView itself needs no id, but it must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static FragmentCurationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it still holds the id that failed.
      // Moving an assignment below its null check would report the previous id instead.
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view. If both chooseDateLayout and titleLayout were absent,
      // only chooseDateLayout would be reported, because the later lookups never run.
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.chooseDateDeleteImageView;
      ImageView chooseDateDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateDeleteImageView == null) {
        break missingId;
      }

      id = R.id.chooseDateLayout;
      LinearLayout chooseDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateLayout == null) {
        break missingId;
      }

      id = R.id.chooseDateTextView;
      EditText chooseDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateTextView == null) {
        break missingId;
      }

      id = R.id.curationListRecyclerView;
      RecyclerView curationListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (curationListRecyclerView == null) {
        break missingId;
      }

      id = R.id.curationTitleTextView;
      TextView curationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (curationTitleTextView == null) {
        break missingId;
      }

      id = R.id.filterLabelLayout;
      LinearLayout filterLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLabelLayout == null) {
        break missingId;
      }

      id = R.id.filterLabelRecyclerView;
      RecyclerView filterLabelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterLabelRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.keywordDeleteImageView;
      ImageView keywordDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (keywordDeleteImageView == null) {
        break missingId;
      }

      id = R.id.keywordEditText;
      EditText keywordEditText = ViewBindings.findChildViewById(rootView, id);
      if (keywordEditText == null) {
        break missingId;
      }

      id = R.id.keywordTextView;
      TextView keywordTextView = ViewBindings.findChildViewById(rootView, id);
      if (keywordTextView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchCloseImageView;
      LinearLayout searchCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseImageView == null) {
        break missingId;
      }

      id = R.id.searchDateTextView;
      TextView searchDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchDateTextView == null) {
        break missingId;
      }

      id = R.id.searchEmptyView;
      View searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.searchInfoLayout;
      LinearLayout searchInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInfoLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchSortLayout;
      LinearLayout searchSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSortLayout == null) {
        break missingId;
      }

      id = R.id.searchSortNameTextView;
      TextView searchSortNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchSortNameTextView == null) {
        break missingId;
      }

      id = R.id.searchSortSpinner;
      AppCompatSpinner searchSortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (searchSortSpinner == null) {
        break missingId;
      }

      id = R.id.searchTopView;
      LinearLayout searchTopView = ViewBindings.findChildViewById(rootView, id);
      if (searchTopView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if the
      // layout root is not a RelativeLayout, even though every child id was found.
      return new FragmentCurationListBinding((RelativeLayout) rootView, backImageView,
          chooseDateDeleteImageView, chooseDateLayout, chooseDateTextView, curationListRecyclerView,
          curationTitleTextView, filterLabelLayout, filterLabelRecyclerView, filterLayout,
          keywordDeleteImageView, keywordEditText, keywordTextView, searchButton,
          searchCloseImageView, searchDateTextView, searchEmptyView, searchInfoLayout, searchLayout,
          searchSortLayout, searchSortNameTextView, searchSortSpinner, searchTopView, titleLayout);
    }
    // Turns the numeric id back into its full resource name so the message identifies the view;
    // this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

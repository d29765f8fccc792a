/*
 * Binds the views of the fragment_search_result layout, whose root is a RelativeLayout, to typed
 * fields. inflate creates the layout and passes its root to bind. bind looks up 23 children by id
 * in a fixed order and constructs an instance only when all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. The fields are final
 * and set once in the private constructor, and nothing else is kept.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * As a ViewBinding, it offers getRoot to code that works with bindings in general, with the return
 * type narrowed to RelativeLayout for callers that know this class.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LinearLayout, because bind casts the view under this id to that type; a widget that
   * is not a LinearLayout here makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final ImageView chooseDateDeleteImageView;

  @NonNull
  public final LinearLayout chooseDateLayout;

  /**
   * Typed EditText, so the view under this id must be an EditText or a subclass of it; it offers
   * text editing, unlike the plain TextView fields.
   */
  @NonNull
  public final EditText chooseDateTextView;

  @NonNull
  public final LinearLayout filterInfoLayout;

  @NonNull
  public final RecyclerView filterLabelRecyclerView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout inputDataLayout;

  @NonNull
  public final ImageView keywordDeleteImageView;

  @NonNull
  public final EditText keywordEditText;

  @NonNull
  public final TextView keywordTextView;

  /**
   * A TextView rather than a Button, so click handling goes through the View listener methods
   * every TextView has.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final LinearLayout searchCloseImageView;

  @NonNull
  public final TextView searchDateTextView;

  /**
   * Declared as plain View, so any widget under this id passes the cast in bind; only View methods
   * are reachable without a further cast.
   */
  @NonNull
  public final View searchEmptyView;

  @NonNull
  public final LinearLayout searchInfoLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final LinearLayout searchSortLayout;

  @NonNull
  public final TextView searchSortNameTextView;

  /**
   * Typed AppCompatSpinner, so the view under this id must be that class or a subclass of it; a
   * framework Spinner that is not an AppCompatSpinner fails the cast in bind.
   */
  @NonNull
  public final AppCompatSpinner searchSortSpinner;

  @NonNull
  public final LinearLayout searchTopView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Reachable only from bind, which passes views it has already found, so no argument is ever null
   * here; it only copies references.
   */
  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull ImageView chooseDateDeleteImageView,
      @NonNull LinearLayout chooseDateLayout, @NonNull EditText chooseDateTextView,
      @NonNull LinearLayout filterInfoLayout, @NonNull RecyclerView filterLabelRecyclerView,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout inputDataLayout,
      @NonNull ImageView keywordDeleteImageView, @NonNull EditText keywordEditText,
      @NonNull TextView keywordTextView, @NonNull TextView searchButton,
      @NonNull LinearLayout searchCloseImageView, @NonNull TextView searchDateTextView,
      @NonNull View searchEmptyView, @NonNull LinearLayout searchInfoLayout,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchResultRecyclerView,
      @NonNull LinearLayout searchSortLayout, @NonNull TextView searchSortNameTextView,
      @NonNull AppCompatSpinner searchSortSpinner, @NonNull LinearLayout searchTopView,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.chooseDateDeleteImageView = chooseDateDeleteImageView;
    this.chooseDateLayout = chooseDateLayout;
    this.chooseDateTextView = chooseDateTextView;
    this.filterInfoLayout = filterInfoLayout;
    this.filterLabelRecyclerView = filterLabelRecyclerView;
    this.filterLayout = filterLayout;
    this.inputDataLayout = inputDataLayout;
    this.keywordDeleteImageView = keywordDeleteImageView;
    this.keywordEditText = keywordEditText;
    this.keywordTextView = keywordTextView;
    this.searchButton = searchButton;
    this.searchCloseImageView = searchCloseImageView;
    this.searchDateTextView = searchDateTextView;
    this.searchEmptyView = searchEmptyView;
    this.searchInfoLayout = searchInfoLayout;
    this.searchLayout = searchLayout;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchSortLayout = searchSortLayout;
    this.searchSortNameTextView = searchSortNameTextView;
    this.searchSortSpinner = searchSortSpinner;
    this.searchTopView = searchTopView;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the view bind received, which after inflate is the layout's own root, not the parent
   * it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the RelativeLayout root that bind
    // casts; if it were true, LayoutInflater would return parent instead. With attachToParent
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; each child id is resolved under it before
   * any cast of rootView itself.
   */
  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Only the first view missing in this order is reported, e.g. with both filterLayout and
    // titleLayout absent, the message names filterLayout.
    missingId: {
      id = R.id.backImageView;
      // findChildViewById yields null when no view under rootView has this id. A view found with
      // the wrong widget type throws ClassCastException at this assignment, so that case never
      // reaches the missing-view message.
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.filterInfoLayout;
      LinearLayout filterInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoLayout == null) {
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

      id = R.id.inputDataLayout;
      LinearLayout inputDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputDataLayout == null) {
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
      // Because the local is typed View, this lookup can fail only by returning null, never by a
      // cast.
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

      id = R.id.searchResultRecyclerView;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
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
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The arguments follow the constructor's
      // parameter order, and the RelativeLayout cast throws ClassCastException if bind was given a
      // view other than the root.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, backImageView,
          chooseDateDeleteImageView, chooseDateLayout, chooseDateTextView, filterInfoLayout,
          filterLabelRecyclerView, filterLayout, inputDataLayout, keywordDeleteImageView,
          keywordEditText, keywordTextView, searchButton, searchCloseImageView, searchDateTextView,
          searchEmptyView, searchInfoLayout, searchLayout, searchResultRecyclerView,
          searchSortLayout, searchSortNameTextView, searchSortSpinner, searchTopView, titleLayout);
    }
    // For example, "com.cydelor.mobileapp:id/searchSortSpinner" when the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, and it is unchecked, so
    // inflate passes it to its caller without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

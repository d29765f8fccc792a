/*
 * Holds typed references to the views of the fragment_search layout: keyword and date inputs,
 * their delete icons, a label area, a recycler list and a search button. inflate builds the tree
 * and hands the root to bind. bind checks twelve ids in declaration order and constructs the
 * holder only when all twelve are found; otherwise it throws with the resource name of the first
 * one missing. All fields are final and set once, so a holder never refers to a partly bound
 * layout.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.cydelor.mobileapp.R;

/**
 * Exposes its views as public final fields, so callers may change their contents and listeners but
 * cannot replace the references.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * backImageView is declared as a LinearLayout, so the view under this id must be a LinearLayout
   * or a subclass of one for bind to succeed.
   */
  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final ImageView chooseDateDeleteImageView;

  @NonNull
  public final LinearLayout chooseDateLayout;

  /**
   * chooseDateTextView is typed as EditText, so the layout must use an EditText or a subclass
   * under this id; a plain TextView would fail the implicit cast in bind.
   */
  @NonNull
  public final EditText chooseDateTextView;

  /**
   * The label container comes from an external library type, so the view under this id must be
   * that exact class or a subclass of it.
   */
  @NonNull
  public final AutoLabelUI favoriteKeywordLabelLayout;

  @NonNull
  public final TextView favoriteKeywordTitle;

  @NonNull
  public final ImageView keywordDeleteImageView;

  @NonNull
  public final EditText keywordEditText;

  /**
   * Only the RecyclerView reference is held here; its adapter and layout manager are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView recentlySeenRecyclerView;

  @NonNull
  public final TextView recentlySeenTitleTextView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so only bind can create an instance; the arguments are stored as given, in the same
   * order bind passes them.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull ImageView chooseDateDeleteImageView,
      @NonNull LinearLayout chooseDateLayout, @NonNull EditText chooseDateTextView,
      @NonNull AutoLabelUI favoriteKeywordLabelLayout, @NonNull TextView favoriteKeywordTitle,
      @NonNull ImageView keywordDeleteImageView, @NonNull EditText keywordEditText,
      @NonNull RecyclerView recentlySeenRecyclerView, @NonNull TextView recentlySeenTitleTextView,
      @NonNull TextView searchButton, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.chooseDateDeleteImageView = chooseDateDeleteImageView;
    this.chooseDateLayout = chooseDateLayout;
    this.chooseDateTextView = chooseDateTextView;
    this.favoriteKeywordLabelLayout = favoriteKeywordLabelLayout;
    this.favoriteKeywordTitle = favoriteKeywordTitle;
    this.keywordDeleteImageView = keywordDeleteImageView;
    this.keywordEditText = keywordEditText;
    this.recentlySeenRecyclerView = recentlySeenRecyclerView;
    this.recentlySeenTitleTextView = recentlySeenTitleTextView;
    this.searchButton = searchButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the inflated root detached and
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means inflate never attaches the root itself, so the root is added at most
    // once, by the addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    // Binding happens only after any attachment, so when bind fails the root may already be inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // The labeled block gives every failed lookup a single exit to the exception code, and the
    // constructor call at its end is reached only if no lookup breaks out.
    missingId: {
      id = R.id.backImageView;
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

      // findChildViewById searches only the children of rootView, so the root's own id cannot
      // satisfy any of these lookups, and a root that is not a ViewGroup fails at the first one.
      id = R.id.chooseDateTextView;
      EditText chooseDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateTextView == null) {
        break missingId;
      }

      id = R.id.favoriteKeywordLabelLayout;
      AutoLabelUI favoriteKeywordLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteKeywordLabelLayout == null) {
        break missingId;
      }

      id = R.id.favoriteKeywordTitle;
      TextView favoriteKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteKeywordTitle == null) {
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

      id = R.id.recentlySeenRecyclerView;
      RecyclerView recentlySeenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlySeenRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentlySeenTitleTextView;
      TextView recentlySeenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentlySeenTitleTextView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting rootView is safe only after the lookups, and a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new FragmentSearchBinding((LinearLayout) rootView, backImageView,
          chooseDateDeleteImageView, chooseDateLayout, chooseDateTextView,
          favoriteKeywordLabelLayout, favoriteKeywordTitle, keywordDeleteImageView, keywordEditText,
          recentlySeenRecyclerView, recentlySeenTitleTextView, searchButton, titleLayout);
    }
    // E.g. "com.cydelor.mobileapp:id/searchButton" when searchButton is the first id not found.
    // Later missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate overloads are not forced to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

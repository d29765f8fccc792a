/*
 * Holds the section from layout_recommend_item: a title layout with title and subtitle text, a
 * RecyclerView of houses and a plain View below it. Callers inflate or bind, and bind confirms all
 * five children before constructing the holder. This class sets no adapter on the RecyclerView;
 * callers reach it through houseRecyclerView.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView houseRecyclerView;

  /**
   * Typed only as View, so callers get no widget-specific methods, and the lookup accepts any view
   * class at this id.
   */
  @NonNull
  public final View houseRecyclerViewBottomView;

  @NonNull
  public final TextView recommendSubTitleTextView;

  @NonNull
  public final LinearLayout recommendTitleLayout;

  @NonNull
  public final TextView recommendTitleTextView;

  private LayoutRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView houseRecyclerView, @NonNull View houseRecyclerViewBottomView,
      @NonNull TextView recommendSubTitleTextView,
      @NonNull LinearLayout recommendTitleLayout, @NonNull TextView recommendTitleTextView) {
    this.rootView = rootView;
    this.houseRecyclerView = houseRecyclerView;
    this.houseRecyclerViewBottomView = houseRecyclerViewBottomView;
    this.recommendSubTitleTextView = recommendSubTitleTextView;
    this.recommendTitleLayout = recommendTitleLayout;
    this.recommendTitleTextView = recommendTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is built with parent's layout params but returned unattached, so bind resolves
    // children against the item itself; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Five ids are checked in alphabetical order of field name: the list, the view below it,
    // subtitle, title layout and title. If only the title text is missing, four lookups succeed
    // and the fifth reports R.id.recommendTitleTextView.
    missingId: {
      id = R.id.houseRecyclerView;
      RecyclerView houseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (houseRecyclerView == null) {
        break missingId;
      }

      id = R.id.houseRecyclerViewBottomView;
      View houseRecyclerViewBottomView = ViewBindings.findChildViewById(rootView, id);
      if (houseRecyclerViewBottomView == null) {
        break missingId;
      }

      id = R.id.recommendSubTitleTextView;
      TextView recommendSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.recommendTitleLayout;
      LinearLayout recommendTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleLayout == null) {
        break missingId;
      }

      id = R.id.recommendTitleTextView;
      TextView recommendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which getRoot then returns without
      // further checks.
      return new LayoutRecommendItemBinding((LinearLayout) rootView, houseRecyclerView,
          houseRecyclerViewBottomView, recommendSubTitleTextView, recommendTitleLayout,
          recommendTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the liked or seen list item layout, whose root is a RelativeLayout, to eight typed child
 * fields. These are three ImageViews, three TextViews, a FrameLayout and the app's
 * RadiusFrameLayout. Either inflate overload passes the new tree to bind. bind resolves each child
 * by ID in declaration order and throws on the first that is absent. A binding that is returned
 * therefore has every field non-null and fixed for its lifetime.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class LayoutLikeSeenListItemBinding implements ViewBinding {
  /**
   * Unlike the other input and item bindings, the root here is a RelativeLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final FrameLayout functionLayout;

  /**
   * Typed as the app's RadiusFrameLayout; the lookup result is cast to it, so the view with this
   * ID must be of that class or ClassCastException follows.
   */
  @NonNull
  public final RadiusFrameLayout houseImageLayout;

  @NonNull
  public final ImageView houseImageView;

  @NonNull
  public final TextView houseInfoTextView;

  @NonNull
  public final TextView houseNameTextView;

  @NonNull
  public final ImageView trashImageView;

  @NonNull
  public final TextView weeklyPriceTextView;

  private LayoutLikeSeenListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favoriteImageView, @NonNull FrameLayout functionLayout,
      @NonNull RadiusFrameLayout houseImageLayout, @NonNull ImageView houseImageView,
      @NonNull TextView houseInfoTextView, @NonNull TextView houseNameTextView,
      @NonNull ImageView trashImageView, @NonNull TextView weeklyPriceTextView) {
    this.rootView = rootView;
    this.favoriteImageView = favoriteImageView;
    this.functionLayout = functionLayout;
    this.houseImageLayout = houseImageLayout;
    this.houseImageView = houseImageView;
    this.houseInfoTextView = houseInfoTextView;
    this.houseNameTextView = houseNameTextView;
    this.trashImageView = trashImageView;
    this.weeklyPriceTextView = weeklyPriceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeSeenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeSeenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters, and addView attaches afterwards; with
    // attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.layout_like_seen_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeSeenListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // favoriteImageView is tried first, so with both it and weeklyPriceTextView missing, the
    // exception names favoriteImageView and later IDs are not checked.
    missingId: {
      id = R.id.favoriteImageView;
      ImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.functionLayout;
      FrameLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.houseImageLayout;
      // Returns null when no descendant of rootView has this ID, which leads to the break below.
      RadiusFrameLayout houseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseImageLayout == null) {
        break missingId;
      }

      id = R.id.houseImageView;
      ImageView houseImageView = ViewBindings.findChildViewById(rootView, id);
      if (houseImageView == null) {
        break missingId;
      }

      id = R.id.houseInfoTextView;
      TextView houseInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseInfoTextView == null) {
        break missingId;
      }

      id = R.id.houseNameTextView;
      TextView houseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTextView == null) {
        break missingId;
      }

      id = R.id.trashImageView;
      ImageView trashImageView = ViewBindings.findChildViewById(rootView, id);
      if (trashImageView == null) {
        break missingId;
      }

      id = R.id.weeklyPriceTextView;
      TextView weeklyPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPriceTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here after all
      // eight lookups succeed.
      return new LayoutLikeSeenListItemBinding((RelativeLayout) rootView, favoriteImageView,
          functionLayout, houseImageLayout, houseImageView, houseInfoTextView, houseNameTextView,
          trashImageView, weeklyPriceTextView);
    }
    // Converts the ID to a name such as "com.cydelor.mobileapp:id/trashImageView" so the message
    // names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

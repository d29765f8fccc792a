/*
 * Binds the simple_house_item layout, a LinearLayout root with a house name TextView and a room
 * ImageView. inflate creates the tree and passes it to bind. bind finds both children by id and
 * returns the binding, or throws a NullPointerException naming the first missing id.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class SimpleHouseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseNameTextView;

  @NonNull
  public final ImageView roomImageView;

  /**
   * Private; only bind calls it, with both children already found.
   */
  private SimpleHouseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView houseNameTextView, @NonNull ImageView roomImageView) {
    this.rootView = rootView;
    this.houseNameTextView = houseNameTextView;
    this.roomImageView = roomImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. addView below attaches the view and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_house_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleHouseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // houseNameTextView is checked first, so if both views are missing the error names
    // houseNameTextView and roomImageView is never looked up.
    missingId: {
      id = R.id.houseNameTextView;
      TextView houseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTextView == null) {
        break missingId;
      }

      id = R.id.roomImageView;
      ImageView roomImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomImageView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new SimpleHouseItemBinding((LinearLayout) rootView, houseNameTextView, roomImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the hot_house_item layout: seven text views and one image view inside a root LinearLayout.
 * inflate builds the tree and passes it to bind. bind checks the eight IDs in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it. Only a complete
 * set reaches the private constructor, so every public field of a returned binding is non-null. No
 * state is shared between instances.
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

public final class HotHouseItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the item layout's root element must be that class or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badge1TextView;

  @NonNull
  public final TextView badge2TextView;

  @NonNull
  public final TextView earlyEnterDiscountTextView;

  @NonNull
  public final TextView houseAddressTextView;

  @NonNull
  public final TextView houseNameTextView;

  @NonNull
  public final TextView longtermDiscountTextView;

  @NonNull
  public final TextView pricePerWeekTextView;

  /**
   * Declared as ImageView, so the view at this ID can be ImageView or any subclass of it.
   */
  @NonNull
  public final ImageView roomImageView;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private HotHouseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView badge1TextView,
      @NonNull TextView badge2TextView, @NonNull TextView earlyEnterDiscountTextView,
      @NonNull TextView houseAddressTextView, @NonNull TextView houseNameTextView,
      @NonNull TextView longtermDiscountTextView, @NonNull TextView pricePerWeekTextView,
      @NonNull ImageView roomImageView) {
    this.rootView = rootView;
    this.badge1TextView = badge1TextView;
    this.badge2TextView = badge2TextView;
    this.earlyEnterDiscountTextView = earlyEnterDiscountTextView;
    this.houseAddressTextView = houseAddressTextView;
    this.houseNameTextView = houseNameTextView;
    this.longtermDiscountTextView = longtermDiscountTextView;
    this.pricePerWeekTextView = pricePerWeekTextView;
    this.roomImageView = roomImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, is returned and bound. A parent
    // passed with attachToParent false still supplies layout params without adding the view.
    View root = inflater.inflate(R.layout.hot_house_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true. The view is added before bind
    // runs, so it stays in the parent even if binding then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotHouseItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // Order matters for reporting: if badge2TextView and roomImageView were both missing, the
      // exception would name badge2TextView, since it is checked sixth places earlier.
      id = R.id.badge1TextView;
      // The result is assigned as a TextView, so a view of an incompatible class at this ID throws
      // ClassCastException rather than the missing-view error.
      TextView badge1TextView = ViewBindings.findChildViewById(rootView, id);
      if (badge1TextView == null) {
        break missingId;
      }

      id = R.id.badge2TextView;
      TextView badge2TextView = ViewBindings.findChildViewById(rootView, id);
      if (badge2TextView == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountTextView;
      TextView earlyEnterDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountTextView == null) {
        break missingId;
      }

      id = R.id.houseAddressTextView;
      TextView houseAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressTextView == null) {
        break missingId;
      }

      id = R.id.houseNameTextView;
      TextView houseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTextView == null) {
        break missingId;
      }

      id = R.id.longtermDiscountTextView;
      TextView longtermDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (longtermDiscountTextView == null) {
        break missingId;
      }

      id = R.id.pricePerWeekTextView;
      TextView pricePerWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePerWeekTextView == null) {
        break missingId;
      }

      id = R.id.roomImageView;
      ImageView roomImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomImageView == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are always reported before a wrong root
      // type.
      return new HotHouseItemBinding((LinearLayout) rootView, badge1TextView, badge2TextView,
          earlyEnterDiscountTextView, houseAddressTextView, houseNameTextView,
          longtermDiscountTextView, pricePerWeekTextView, roomImageView);
    }
    // id holds the ID of the lookup that broke out of the block, so the message names the view
    // that actually failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

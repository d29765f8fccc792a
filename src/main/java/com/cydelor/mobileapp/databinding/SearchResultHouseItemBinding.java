/*
 * Binds the search_result_house_item layout, a FrameLayout root with ten children. Seven are
 * TextViews for badges, discounts, name, address and weekly price; the rest are a
 * RadiusFrameLayout image container, a LinearLayout item container and an ImageView. inflate
 * creates the tree and passes it to bind. bind resolves the ten children by id in alphabetical
 * field order and builds the binding only when all are present. Each child is reached through a
 * public final field, and the whole item through getRoot.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class SearchResultHouseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * A nested container typed as RadiusFrameLayout. If a different view class sits under this id,
   * assigning the lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final RadiusFrameLayout imageLayout;

  /**
   * Distinct from rootView: the root is a FrameLayout, while itemLayout is a LinearLayout child
   * found by id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView longtermDiscountTextView;

  @NonNull
  public final TextView pricePerWeekTextView;

  @NonNull
  public final ImageView roomImageView;

  /**
   * Private and reached only from bind, which passes ten non-null children.
   */
  private SearchResultHouseItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView badge1TextView, @NonNull TextView badge2TextView,
      @NonNull TextView earlyEnterDiscountTextView, @NonNull TextView houseAddressTextView,
      @NonNull TextView houseNameTextView, @NonNull RadiusFrameLayout imageLayout,
      @NonNull LinearLayout itemLayout, @NonNull TextView longtermDiscountTextView,
      @NonNull TextView pricePerWeekTextView, @NonNull ImageView roomImageView) {
    this.rootView = rootView;
    this.badge1TextView = badge1TextView;
    this.badge2TextView = badge2TextView;
    this.earlyEnterDiscountTextView = earlyEnterDiscountTextView;
    this.houseAddressTextView = houseAddressTextView;
    this.houseNameTextView = houseNameTextView;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.longtermDiscountTextView = longtermDiscountTextView;
    this.pricePerWeekTextView = pricePerWeekTextView;
    this.roomImageView = roomImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent for layout params only. addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_house_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultHouseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view. For
    // example, if both badges, the discount and the address views are found but houseNameTextView
    // is not, the message names houseNameTextView and the five later lookups never run.
    missingId: {
      id = R.id.badge1TextView;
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

      id = R.id.imageLayout;
      RadiusFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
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

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException even after
      // all ten lookups succeed.
      return new SearchResultHouseItemBinding((FrameLayout) rootView, badge1TextView,
          badge2TextView, earlyEnterDiscountTextView, houseAddressTextView, houseNameTextView,
          imageLayout, itemLayout, longtermDiscountTextView, pricePerWeekTextView, roomImageView);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

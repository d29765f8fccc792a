/*
 * Binds the fragment_booking_start layout: house image and labels, a schedule label, a series of
 * fee labels, two discount rows, refund rule controls, a NestedScrollView and a start button.
 * inflate builds the tree and passes its root to bind, which resolves all 23 child views by id in
 * field order and builds the binding only once every one is found. The constructor is private and
 * is reached only from bind, so each public field of a returned binding is non-null. A missing id
 * stops the lookups at that point and raises a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class FragmentBookingStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back control is a LinearLayout. The unchecked generic lookup casts to the field's declared
   * type, so the layout's element type and this field type must stay in step or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final TextView bookingFeeTextView;

  /**
   * The scroll container is androidx's NestedScrollView. The view in the layout must be that class
   * or a subclass for the cast during binding to succeed.
   */
  @NonNull
  public final NestedScrollView bookingInfoScrollView;

  @NonNull
  public final TextView bookingScheduleTextView;

  @NonNull
  public final TextView cleaningFeeTextView;

  /**
   * The early-entry discount is exposed as two fields, a container and a text view, each resolved
   * by its own id. bind does not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout earlyEnterDiscountLayout;

  @NonNull
  public final TextView earlyEnterDiscountTextView;

  @NonNull
  public final TextView finalUsingFeeTextView;

  @NonNull
  public final TextView houseAddressTextView;

  /**
   * houseImageLayout is a RadiusFrameLayout from the app's component package, and houseImageView
   * is a separate ImageView field. Both must exist in the layout with these types.
   */
  @NonNull
  public final RadiusFrameLayout houseImageLayout;

  @NonNull
  public final ImageView houseImageView;

  @NonNull
  public final TextView houseNameTextView;

  @NonNull
  public final TextView keepingFeeDescriptionTextView;

  @NonNull
  public final TextView keepingFeeTextView;

  @NonNull
  public final TextView leaseFeeTextView;

  /**
   * Same pairing as the early-entry discount: a LinearLayout container and a TextView, found
   * independently.
   */
  @NonNull
  public final LinearLayout longTermDiscountLayout;

  @NonNull
  public final TextView longTermDiscountTextView;

  @NonNull
  public final TextView manageFeeTextView;

  @NonNull
  public final TextView realUsingFeeTextView;

  /**
   * The refund rule controls are two LinearLayouts and one TextView, all required. bind treats
   * them like any other field and fails if one is missing.
   */
  @NonNull
  public final LinearLayout refundRuleItemLayout;

  @NonNull
  public final LinearLayout refundRuleStrongMenu;

  @NonNull
  public final TextView refundRuleStrongTextView;

  /**
   * startBookingButton is typed as a TextView, and this binding attaches no listeners, so any
   * click handling is set on it by the caller.
   */
  @NonNull
  public final TextView startBookingButton;

  private FragmentBookingStartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull TextView bookingFeeTextView,
      @NonNull NestedScrollView bookingInfoScrollView, @NonNull TextView bookingScheduleTextView,
      @NonNull TextView cleaningFeeTextView, @NonNull LinearLayout earlyEnterDiscountLayout,
      @NonNull TextView earlyEnterDiscountTextView, @NonNull TextView finalUsingFeeTextView,
      @NonNull TextView houseAddressTextView, @NonNull RadiusFrameLayout houseImageLayout,
      @NonNull ImageView houseImageView, @NonNull TextView houseNameTextView,
      @NonNull TextView keepingFeeDescriptionTextView, @NonNull TextView keepingFeeTextView,
      @NonNull TextView leaseFeeTextView, @NonNull LinearLayout longTermDiscountLayout,
      @NonNull TextView longTermDiscountTextView, @NonNull TextView manageFeeTextView,
      @NonNull TextView realUsingFeeTextView, @NonNull LinearLayout refundRuleItemLayout,
      @NonNull LinearLayout refundRuleStrongMenu, @NonNull TextView refundRuleStrongTextView,
      @NonNull TextView startBookingButton) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bookingFeeTextView = bookingFeeTextView;
    this.bookingInfoScrollView = bookingInfoScrollView;
    this.bookingScheduleTextView = bookingScheduleTextView;
    this.cleaningFeeTextView = cleaningFeeTextView;
    this.earlyEnterDiscountLayout = earlyEnterDiscountLayout;
    this.earlyEnterDiscountTextView = earlyEnterDiscountTextView;
    this.finalUsingFeeTextView = finalUsingFeeTextView;
    this.houseAddressTextView = houseAddressTextView;
    this.houseImageLayout = houseImageLayout;
    this.houseImageView = houseImageView;
    this.houseNameTextView = houseNameTextView;
    this.keepingFeeDescriptionTextView = keepingFeeDescriptionTextView;
    this.keepingFeeTextView = keepingFeeTextView;
    this.leaseFeeTextView = leaseFeeTextView;
    this.longTermDiscountLayout = longTermDiscountLayout;
    this.longTermDiscountTextView = longTermDiscountTextView;
    this.manageFeeTextView = manageFeeTextView;
    this.realUsingFeeTextView = realUsingFeeTextView;
    this.refundRuleItemLayout = refundRuleItemLayout;
    this.refundRuleStrongMenu = refundRuleStrongMenu;
    this.refundRuleStrongTextView = refundRuleStrongTextView;
    this.startBookingButton = startBookingButton;
  }

  /**
   * getRoot returns the same LinearLayout that was passed to bind. Attaching or showing it
   * therefore affects the views held in the other fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params from the root's XML are not applied and the root is returned
   * unattached. Callers add it to a container themselves.
   */
  @NonNull
  public static FragmentBookingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params during inflation, but the inflater never attaches
    // the root. addView does that afterwards only when attachToParent is true, so passing true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_booking_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingStartBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives a break
    // and reaches getResourceName below.
    int id;
    missingId: {
      // The 23 lookups follow field order. If several ids are missing, only the first in this
      // order is reported and the rest are never searched.
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bookingFeeTextView;
      TextView bookingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingFeeTextView == null) {
        break missingId;
      }

      id = R.id.bookingInfoScrollView;
      NestedScrollView bookingInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoScrollView == null) {
        break missingId;
      }

      id = R.id.bookingScheduleTextView;
      TextView bookingScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingScheduleTextView == null) {
        break missingId;
      }

      id = R.id.cleaningFeeTextView;
      TextView cleaningFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFeeTextView == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountLayout;
      LinearLayout earlyEnterDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountLayout == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountTextView;
      TextView earlyEnterDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountTextView == null) {
        break missingId;
      }

      id = R.id.finalUsingFeeTextView;
      TextView finalUsingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalUsingFeeTextView == null) {
        break missingId;
      }

      id = R.id.houseAddressTextView;
      TextView houseAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressTextView == null) {
        break missingId;
      }

      id = R.id.houseImageLayout;
      RadiusFrameLayout houseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseImageLayout == null) {
        break missingId;
      }

      id = R.id.houseImageView;
      ImageView houseImageView = ViewBindings.findChildViewById(rootView, id);
      if (houseImageView == null) {
        break missingId;
      }

      id = R.id.houseNameTextView;
      TextView houseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTextView == null) {
        break missingId;
      }

      id = R.id.keepingFeeDescriptionTextView;
      TextView keepingFeeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (keepingFeeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.keepingFeeTextView;
      TextView keepingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (keepingFeeTextView == null) {
        break missingId;
      }

      id = R.id.leaseFeeTextView;
      TextView leaseFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaseFeeTextView == null) {
        break missingId;
      }

      id = R.id.longTermDiscountLayout;
      LinearLayout longTermDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (longTermDiscountLayout == null) {
        break missingId;
      }

      id = R.id.longTermDiscountTextView;
      TextView longTermDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (longTermDiscountTextView == null) {
        break missingId;
      }

      id = R.id.manageFeeTextView;
      TextView manageFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageFeeTextView == null) {
        break missingId;
      }

      id = R.id.realUsingFeeTextView;
      TextView realUsingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (realUsingFeeTextView == null) {
        break missingId;
      }

      id = R.id.refundRuleItemLayout;
      LinearLayout refundRuleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleItemLayout == null) {
        break missingId;
      }

      id = R.id.refundRuleStrongMenu;
      LinearLayout refundRuleStrongMenu = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleStrongMenu == null) {
        break missingId;
      }

      id = R.id.refundRuleStrongTextView;
      TextView refundRuleStrongTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleStrongTextView == null) {
        break missingId;
      }

      id = R.id.startBookingButton;
      TextView startBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (startBookingButton == null) {
        break missingId;
      }

      // The child lookups above do not check the root's type. A root that is not a LinearLayout
      // therefore fails only here, with ClassCastException.
      return new FragmentBookingStartBinding((LinearLayout) rootView, backImageView,
          bookingFeeTextView, bookingInfoScrollView, bookingScheduleTextView, cleaningFeeTextView,
          earlyEnterDiscountLayout, earlyEnterDiscountTextView, finalUsingFeeTextView,
          houseAddressTextView, houseImageLayout, houseImageView, houseNameTextView,
          keepingFeeDescriptionTextView, keepingFeeTextView, leaseFeeTextView,
          longTermDiscountLayout, longTermDiscountTextView, manageFeeTextView,
          realUsingFeeTextView, refundRuleItemLayout, refundRuleStrongMenu, refundRuleStrongTextView,
          startBookingButton);
    }
    // Resources.getResourceName gives the id's full package:type/entry name. If the integer is not
    // a known resource, it throws NotFoundException, which would replace this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of a detail layout whose root is a LinearLayout and which
 * holds many LinearLayout rows, most paired with a TextView, along with a few image views and
 * standalone texts. Either inflate overload builds the tree from the layout resource and hands its
 * root to bind. bind searches the root's descendants for each of the forty-one required ids in a
 * fixed order and stops at the first one that is absent. Only when all are found does it call the
 * private constructor, so every public field of a returned binding is non-null. Nothing is cached
 * or shared between instances: each bind call does a fresh set of lookups and creates a new
 * binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutBookingDetailInfoItemBinding implements ViewBinding {
  /**
   * The same object that bind received, held as a LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container fields like this one are typed LinearLayout; if the layout gave this id to a view of
   * another class, bind would fail with a ClassCastException at the typed assignment rather than
   * with the missing-view exception.
   */
  @NonNull
  public final LinearLayout bookingCancelLayout;

  @NonNull
  public final LinearLayout bookingCancelRefundLayout;

  @NonNull
  public final TextView bookingCancelRefundTextView;

  @NonNull
  public final TextView bookingCancelRefundTitleTextView;

  @NonNull
  public final TextView bookingDateTextView;

  @NonNull
  public final LinearLayout bookingDetailInfoLayout;

  @NonNull
  public final LinearLayout bookingMoreInfoLayout;

  @NonNull
  public final LinearLayout bookingStatusScheduleLayout;

  /**
   * Declared as ImageView and looked up as one in bind, so the view carrying this id must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView bookingStatusTextView;

  @NonNull
  public final LinearLayout bottomInfoLayout;

  @NonNull
  public final LinearLayout cancelEarlyEnterDiscountLayout;

  @NonNull
  public final TextView cancelEarlyEnterDiscountTextView;

  @NonNull
  public final LinearLayout cancelLeaseFeeLayout;

  @NonNull
  public final TextView cancelLeaseFeeTextView;

  @NonNull
  public final LinearLayout cancelLongLeaseDiscountLayout;

  @NonNull
  public final TextView cancelLongLeaseDiscountTextView;

  @NonNull
  public final LinearLayout cleanFeeLayout;

  @NonNull
  public final TextView cleanFeeTextView;

  @NonNull
  public final LinearLayout costReceiveDateLayout;

  /**
   * Typed AppCompatImageView, which is narrower than ImageView: a plain ImageView under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView costReceiveDateQuestionImageView;

  @NonNull
  public final TextView costReceiveDateTextView;

  @NonNull
  public final LinearLayout earlyEnterDiscountLayout;

  @NonNull
  public final TextView earlyEnterDiscountTextView;

  @NonNull
  public final TextView extendedBookingTextView;

  @NonNull
  public final TextView finalCalcCostTextView;

  @NonNull
  public final LinearLayout leaseFeeLayout;

  @NonNull
  public final TextView leaseFeeTextView;

  @NonNull
  public final LinearLayout longLeaseDiscountLayout;

  @NonNull
  public final TextView longLeaseDiscountTextView;

  @NonNull
  public final LinearLayout manageFeeLayout;

  @NonNull
  public final TextView manageFeeTextView;

  @NonNull
  public final LinearLayout payEndTimeLayout;

  /**
   * Typed AppCompatImageView like costReceiveDateQuestionImageView, so the same cast rule applies
   * to the view with this id.
   */
  @NonNull
  public final AppCompatImageView payEndTimeQuestionImageView;

  @NonNull
  public final TextView payEndTimeTextView;

  @NonNull
  public final TextView serviceFeeDiscountTextView;

  @NonNull
  public final LinearLayout serviceFeeLayout;

  @NonNull
  public final TextView serviceFeeTextView;

  @NonNull
  public final LinearLayout totalLeaseCostLayout;

  @NonNull
  public final TextView totalLeaseFeeTextView;

  @NonNull
  public final LinearLayout totalServiceCostLayout;

  @NonNull
  public final TextView totalServiceCostTextView;

  /**
   * Parameters are positional and many share a type, so the call at the end of bind must list them
   * in exactly this order; swapping two TextView arguments would still compile yet attach each
   * field to the other's view.
   */
  private LayoutBookingDetailInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookingCancelLayout,
      @NonNull LinearLayout bookingCancelRefundLayout,
      @NonNull TextView bookingCancelRefundTextView,
      @NonNull TextView bookingCancelRefundTitleTextView,
      @NonNull TextView bookingDateTextView, @NonNull LinearLayout bookingDetailInfoLayout,
      @NonNull LinearLayout bookingMoreInfoLayout,
      @NonNull LinearLayout bookingStatusScheduleLayout, @NonNull ImageView bookingStatusTextView,
      @NonNull LinearLayout bottomInfoLayout,
      @NonNull LinearLayout cancelEarlyEnterDiscountLayout,
      @NonNull TextView cancelEarlyEnterDiscountTextView,
      @NonNull LinearLayout cancelLeaseFeeLayout,
      @NonNull TextView cancelLeaseFeeTextView,
      @NonNull LinearLayout cancelLongLeaseDiscountLayout,
      @NonNull TextView cancelLongLeaseDiscountTextView, @NonNull LinearLayout cleanFeeLayout,
      @NonNull TextView cleanFeeTextView, @NonNull LinearLayout costReceiveDateLayout,
      @NonNull AppCompatImageView costReceiveDateQuestionImageView,
      @NonNull TextView costReceiveDateTextView,
      @NonNull LinearLayout earlyEnterDiscountLayout,
      @NonNull TextView earlyEnterDiscountTextView, @NonNull TextView extendedBookingTextView,
      @NonNull TextView finalCalcCostTextView, @NonNull LinearLayout leaseFeeLayout,
      @NonNull TextView leaseFeeTextView, @NonNull LinearLayout longLeaseDiscountLayout,
      @NonNull TextView longLeaseDiscountTextView, @NonNull LinearLayout manageFeeLayout,
      @NonNull TextView manageFeeTextView, @NonNull LinearLayout payEndTimeLayout,
      @NonNull AppCompatImageView payEndTimeQuestionImageView,
      @NonNull TextView payEndTimeTextView, @NonNull TextView serviceFeeDiscountTextView,
      @NonNull LinearLayout serviceFeeLayout, @NonNull TextView serviceFeeTextView,
      @NonNull LinearLayout totalLeaseCostLayout, @NonNull TextView totalLeaseFeeTextView,
      @NonNull LinearLayout totalServiceCostLayout,
      @NonNull TextView totalServiceCostTextView) {
    this.rootView = rootView;
    this.bookingCancelLayout = bookingCancelLayout;
    this.bookingCancelRefundLayout = bookingCancelRefundLayout;
    this.bookingCancelRefundTextView = bookingCancelRefundTextView;
    this.bookingCancelRefundTitleTextView = bookingCancelRefundTitleTextView;
    this.bookingDateTextView = bookingDateTextView;
    this.bookingDetailInfoLayout = bookingDetailInfoLayout;
    this.bookingMoreInfoLayout = bookingMoreInfoLayout;
    this.bookingStatusScheduleLayout = bookingStatusScheduleLayout;
    this.bookingStatusTextView = bookingStatusTextView;
    this.bottomInfoLayout = bottomInfoLayout;
    this.cancelEarlyEnterDiscountLayout = cancelEarlyEnterDiscountLayout;
    this.cancelEarlyEnterDiscountTextView = cancelEarlyEnterDiscountTextView;
    this.cancelLeaseFeeLayout = cancelLeaseFeeLayout;
    this.cancelLeaseFeeTextView = cancelLeaseFeeTextView;
    this.cancelLongLeaseDiscountLayout = cancelLongLeaseDiscountLayout;
    this.cancelLongLeaseDiscountTextView = cancelLongLeaseDiscountTextView;
    this.cleanFeeLayout = cleanFeeLayout;
    this.cleanFeeTextView = cleanFeeTextView;
    this.costReceiveDateLayout = costReceiveDateLayout;
    this.costReceiveDateQuestionImageView = costReceiveDateQuestionImageView;
    this.costReceiveDateTextView = costReceiveDateTextView;
    this.earlyEnterDiscountLayout = earlyEnterDiscountLayout;
    this.earlyEnterDiscountTextView = earlyEnterDiscountTextView;
    this.extendedBookingTextView = extendedBookingTextView;
    this.finalCalcCostTextView = finalCalcCostTextView;
    this.leaseFeeLayout = leaseFeeLayout;
    this.leaseFeeTextView = leaseFeeTextView;
    this.longLeaseDiscountLayout = longLeaseDiscountLayout;
    this.longLeaseDiscountTextView = longLeaseDiscountTextView;
    this.manageFeeLayout = manageFeeLayout;
    this.manageFeeTextView = manageFeeTextView;
    this.payEndTimeLayout = payEndTimeLayout;
    this.payEndTimeQuestionImageView = payEndTimeQuestionImageView;
    this.payEndTimeTextView = payEndTimeTextView;
    this.serviceFeeDiscountTextView = serviceFeeDiscountTextView;
    this.serviceFeeLayout = serviceFeeLayout;
    this.serviceFeeTextView = serviceFeeTextView;
    this.totalLeaseCostLayout = totalLeaseCostLayout;
    this.totalLeaseFeeTextView = totalLeaseFeeTextView;
    this.totalServiceCostLayout = totalServiceCostLayout;
    this.totalServiceCostTextView = totalServiceCostTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, not a copy, so changes made through it show in the live
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static LayoutBookingDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; attaching is
    // done below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_booking_detail_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout resource lacking any required id fails
    // here, straight after inflation.
    return bind(root);
  }

  @NonNull
  public static LayoutBookingDetailInfoItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path, and its only normal
    // exit is the return at its end.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several ids are
      // missing only the earliest is reported; for example, with both cleanFeeTextView and
      // totalServiceCostTextView absent, the message names cleanFeeTextView.
      id = R.id.bookingCancelLayout;
      // findChildViewById searches the root's descendants, not the root itself; if rootView is not
      // a ViewGroup, this first lookup returns null and the error names bookingCancelLayout.
      LinearLayout bookingCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelLayout == null) {
        break missingId;
      }

      id = R.id.bookingCancelRefundLayout;
      LinearLayout bookingCancelRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelRefundLayout == null) {
        break missingId;
      }

      id = R.id.bookingCancelRefundTextView;
      TextView bookingCancelRefundTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelRefundTextView == null) {
        break missingId;
      }

      id = R.id.bookingCancelRefundTitleTextView;
      TextView bookingCancelRefundTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelRefundTitleTextView == null) {
        break missingId;
      }

      id = R.id.bookingDateTextView;
      TextView bookingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingDateTextView == null) {
        break missingId;
      }

      id = R.id.bookingDetailInfoLayout;
      LinearLayout bookingDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailInfoLayout == null) {
        break missingId;
      }

      id = R.id.bookingMoreInfoLayout;
      LinearLayout bookingMoreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingMoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.bookingStatusScheduleLayout;
      LinearLayout bookingStatusScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatusScheduleLayout == null) {
        break missingId;
      }

      id = R.id.bookingStatusTextView;
      // Same lookup, but typed as ImageView to match the field, so a view of another class under
      // this id throws ClassCastException here.
      ImageView bookingStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatusTextView == null) {
        break missingId;
      }

      id = R.id.bottomInfoLayout;
      LinearLayout bottomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoLayout == null) {
        break missingId;
      }

      id = R.id.cancelEarlyEnterDiscountLayout;
      LinearLayout cancelEarlyEnterDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelEarlyEnterDiscountLayout == null) {
        break missingId;
      }

      id = R.id.cancelEarlyEnterDiscountTextView;
      TextView cancelEarlyEnterDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelEarlyEnterDiscountTextView == null) {
        break missingId;
      }

      id = R.id.cancelLeaseFeeLayout;
      LinearLayout cancelLeaseFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLeaseFeeLayout == null) {
        break missingId;
      }

      id = R.id.cancelLeaseFeeTextView;
      TextView cancelLeaseFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelLeaseFeeTextView == null) {
        break missingId;
      }

      id = R.id.cancelLongLeaseDiscountLayout;
      LinearLayout cancelLongLeaseDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLongLeaseDiscountLayout == null) {
        break missingId;
      }

      id = R.id.cancelLongLeaseDiscountTextView;
      TextView cancelLongLeaseDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelLongLeaseDiscountTextView == null) {
        break missingId;
      }

      id = R.id.cleanFeeLayout;
      LinearLayout cleanFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanFeeLayout == null) {
        break missingId;
      }

      id = R.id.cleanFeeTextView;
      TextView cleanFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cleanFeeTextView == null) {
        break missingId;
      }

      id = R.id.costReceiveDateLayout;
      LinearLayout costReceiveDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveDateLayout == null) {
        break missingId;
      }

      id = R.id.costReceiveDateQuestionImageView;
      // The found view must be an AppCompatImageView, since the generic result is cast to the
      // declared type on assignment.
      AppCompatImageView costReceiveDateQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveDateQuestionImageView == null) {
        break missingId;
      }

      id = R.id.costReceiveDateTextView;
      TextView costReceiveDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveDateTextView == null) {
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

      id = R.id.extendedBookingTextView;
      TextView extendedBookingTextView = ViewBindings.findChildViewById(rootView, id);
      if (extendedBookingTextView == null) {
        break missingId;
      }

      id = R.id.finalCalcCostTextView;
      TextView finalCalcCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalCalcCostTextView == null) {
        break missingId;
      }

      id = R.id.leaseFeeLayout;
      LinearLayout leaseFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaseFeeLayout == null) {
        break missingId;
      }

      id = R.id.leaseFeeTextView;
      TextView leaseFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaseFeeTextView == null) {
        break missingId;
      }

      id = R.id.longLeaseDiscountLayout;
      LinearLayout longLeaseDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (longLeaseDiscountLayout == null) {
        break missingId;
      }

      id = R.id.longLeaseDiscountTextView;
      TextView longLeaseDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (longLeaseDiscountTextView == null) {
        break missingId;
      }

      id = R.id.manageFeeLayout;
      LinearLayout manageFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageFeeLayout == null) {
        break missingId;
      }

      id = R.id.manageFeeTextView;
      TextView manageFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageFeeTextView == null) {
        break missingId;
      }

      id = R.id.payEndTimeLayout;
      LinearLayout payEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.payEndTimeQuestionImageView;
      // Same narrower AppCompatImageView cast as for costReceiveDateQuestionImageView.
      AppCompatImageView payEndTimeQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (payEndTimeQuestionImageView == null) {
        break missingId;
      }

      id = R.id.payEndTimeTextView;
      TextView payEndTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (payEndTimeTextView == null) {
        break missingId;
      }

      id = R.id.serviceFeeDiscountTextView;
      TextView serviceFeeDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeDiscountTextView == null) {
        break missingId;
      }

      id = R.id.serviceFeeLayout;
      LinearLayout serviceFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeLayout == null) {
        break missingId;
      }

      id = R.id.serviceFeeTextView;
      TextView serviceFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTextView == null) {
        break missingId;
      }

      id = R.id.totalLeaseCostLayout;
      LinearLayout totalLeaseCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaseCostLayout == null) {
        break missingId;
      }

      id = R.id.totalLeaseFeeTextView;
      TextView totalLeaseFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaseFeeTextView == null) {
        break missingId;
      }

      id = R.id.totalServiceCostLayout;
      LinearLayout totalServiceCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalServiceCostLayout == null) {
        break missingId;
      }

      // Last required id; reaching the return below means every one of the forty-one lookups found
      // its view.
      id = R.id.totalServiceCostTextView;
      TextView totalServiceCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalServiceCostTextView == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list, and the cast needs the layout
      // root to be a LinearLayout.
      return new LayoutBookingDetailInfoItemBinding((LinearLayout) rootView, bookingCancelLayout,
          bookingCancelRefundLayout, bookingCancelRefundTextView, bookingCancelRefundTitleTextView,
          bookingDateTextView, bookingDetailInfoLayout, bookingMoreInfoLayout,
          bookingStatusScheduleLayout, bookingStatusTextView, bottomInfoLayout,
          cancelEarlyEnterDiscountLayout, cancelEarlyEnterDiscountTextView, cancelLeaseFeeLayout,
          cancelLeaseFeeTextView, cancelLongLeaseDiscountLayout, cancelLongLeaseDiscountTextView,
          cleanFeeLayout, cleanFeeTextView, costReceiveDateLayout,
          costReceiveDateQuestionImageView, costReceiveDateTextView, earlyEnterDiscountLayout,
          earlyEnterDiscountTextView, extendedBookingTextView, finalCalcCostTextView,
          leaseFeeLayout, leaseFeeTextView, longLeaseDiscountLayout, longLeaseDiscountTextView,
          manageFeeLayout, manageFeeTextView, payEndTimeLayout, payEndTimeQuestionImageView,
          payEndTimeTextView, serviceFeeDiscountTextView, serviceFeeLayout, serviceFeeTextView,
          totalLeaseCostLayout, totalLeaseFeeTextView, totalServiceCostLayout, totalServiceCostTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // for example one ending in id/cleanFeeLayout when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout without a required view fails at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

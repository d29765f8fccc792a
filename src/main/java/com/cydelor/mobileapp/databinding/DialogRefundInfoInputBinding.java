/*
 * Wraps an inflated dialog_refund_info_input layout in an object that holds its LinearLayout root
 * and a typed reference to each of fourteen required child views. Callers use one of the two
 * inflate overloads, which both end in bind, or call bind on a view tree they already have. bind
 * looks up every child once, so callers read the public final fields afterwards instead of
 * searching the tree again. If any child is absent, bind throws instead of returning a partly
 * filled object.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.InputTypeLayout;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned once
 * there and the tree is never searched again, so a child view swapped out later is not reflected
 * in these fields.
 */
public final class DialogRefundInfoInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three InputTypeLayout fields are found the same way as the TextViews; the lookup's result
   * is cast to the field's type on assignment, so an element with this ID of another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final InputTypeLayout bankAccountNumInputLayout;

  @NonNull
  public final InputTypeLayout bankNameInputLayout;

  @NonNull
  public final InputTypeLayout bankUserNameInputLayout;

  @NonNull
  public final TextView bookingCancelPenaltyMessageTextView;

  @NonNull
  public final TextView bookingCancelPenaltyTextView;

  @NonNull
  public final TextView bookingCancelPenaltyTitleTextView;

  /**
   * cancelButton and completeButton are held as TextViews; nothing in this class sets a listener
   * on them.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout cardRefundDescriptionLayout;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView finalRefundCostTextView;

  @NonNull
  public final TextView refundBookingFeeTextView;

  @NonNull
  public final TextView refundFinalPayCostTextView;

  @NonNull
  public final TextView refundInfoTitleTextView;

  @NonNull
  public final TextView refundUsingFeeTextView;

  /**
   * Called only from bind, after every lookup has returned non-null, so no argument reaching here
   * is null.
   */
  private DialogRefundInfoInputBinding(@NonNull LinearLayout rootView,
      @NonNull InputTypeLayout bankAccountNumInputLayout,
      @NonNull InputTypeLayout bankNameInputLayout,
      @NonNull InputTypeLayout bankUserNameInputLayout,
      @NonNull TextView bookingCancelPenaltyMessageTextView,
      @NonNull TextView bookingCancelPenaltyTextView,
      @NonNull TextView bookingCancelPenaltyTitleTextView, @NonNull TextView cancelButton,
      @NonNull LinearLayout cardRefundDescriptionLayout, @NonNull TextView completeButton,
      @NonNull TextView finalRefundCostTextView, @NonNull TextView refundBookingFeeTextView,
      @NonNull TextView refundFinalPayCostTextView, @NonNull TextView refundInfoTitleTextView,
      @NonNull TextView refundUsingFeeTextView) {
    this.rootView = rootView;
    this.bankAccountNumInputLayout = bankAccountNumInputLayout;
    this.bankNameInputLayout = bankNameInputLayout;
    this.bankUserNameInputLayout = bankUserNameInputLayout;
    this.bookingCancelPenaltyMessageTextView = bookingCancelPenaltyMessageTextView;
    this.bookingCancelPenaltyTextView = bookingCancelPenaltyTextView;
    this.bookingCancelPenaltyTitleTextView = bookingCancelPenaltyTitleTextView;
    this.cancelButton = cancelButton;
    this.cardRefundDescriptionLayout = cardRefundDescriptionLayout;
    this.completeButton = completeButton;
    this.finalRefundCostTextView = finalRefundCostTextView;
    this.refundBookingFeeTextView = refundBookingFeeTextView;
    this.refundFinalPayCostTextView = refundFinalPayCostTextView;
    this.refundInfoTitleTextView = refundInfoTitleTextView;
    this.refundUsingFeeTextView = refundUsingFeeTextView;
  }

  /**
   * Returns the same root on every call; all child fields sit beneath this view, so this is the
   * view to show or attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and the result stays unattached.
   */
  @NonNull
  public static DialogRefundInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater build layout parameters from the
   * parent while leaving the attach to the next step; attachToParent true with a null parent fails
   * at addView with NullPointerException.
   */
  @NonNull
  public static DialogRefundInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_refund_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose descendants carry these IDs; findChildViewById searches the children
   * of rootView in order and never matches rootView itself, so a rootView that is not a ViewGroup
   * fails the first lookup and the error names bankAccountNumInputLayout.
   */
  @NonNull
  public static DialogRefundInfoInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; id is set before
    // each lookup, so on exit it still holds the ID that was not found.
    missingId: {
      id = R.id.bankAccountNumInputLayout;
      InputTypeLayout bankAccountNumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumInputLayout == null) {
        break missingId;
      }

      id = R.id.bankNameInputLayout;
      InputTypeLayout bankNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bankUserNameInputLayout;
      InputTypeLayout bankUserNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankUserNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bookingCancelPenaltyMessageTextView;
      TextView bookingCancelPenaltyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelPenaltyMessageTextView == null) {
        break missingId;
      }

      id = R.id.bookingCancelPenaltyTextView;
      TextView bookingCancelPenaltyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelPenaltyTextView == null) {
        break missingId;
      }

      id = R.id.bookingCancelPenaltyTitleTextView;
      TextView bookingCancelPenaltyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelPenaltyTitleTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardRefundDescriptionLayout;
      LinearLayout cardRefundDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardRefundDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.finalRefundCostTextView;
      TextView finalRefundCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalRefundCostTextView == null) {
        break missingId;
      }

      id = R.id.refundBookingFeeTextView;
      TextView refundBookingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundBookingFeeTextView == null) {
        break missingId;
      }

      id = R.id.refundFinalPayCostTextView;
      TextView refundFinalPayCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundFinalPayCostTextView == null) {
        break missingId;
      }

      id = R.id.refundInfoTitleTextView;
      TextView refundInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.refundUsingFeeTextView;
      TextView refundUsingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundUsingFeeTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is some other kind of view.
      return new DialogRefundInfoInputBinding((LinearLayout) rootView, bankAccountNumInputLayout,
          bankNameInputLayout, bankUserNameInputLayout, bookingCancelPenaltyMessageTextView,
          bookingCancelPenaltyTextView, bookingCancelPenaltyTitleTextView, cancelButton,
          cardRefundDescriptionLayout, completeButton, finalRefundCostTextView,
          refundBookingFeeTextView, refundFinalPayCostTextView, refundInfoTitleTextView,
          refundUsingFeeTextView);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing
    // cancelButton gives a message ending in :id/cancelButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

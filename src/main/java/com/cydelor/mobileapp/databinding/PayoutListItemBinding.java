/*
 * Binds the payout_list_item layout, a LinearLayout root with five TextViews for dates, a member,
 * a room name and a received amount. inflate builds the tree and delegates to bind. bind looks up
 * each child by id in a fixed order and constructs the binding only once all five are found. The
 * result exposes the five views as public fields alongside getRoot.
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

public final class PayoutListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterDateTextView;

  @NonNull
  public final TextView itemDateTextView;

  @NonNull
  public final TextView reservationMemberTextView;

  @NonNull
  public final TextView roomNameTextView;

  @NonNull
  public final TextView totalReceiveAmountTextView;

  /**
   * Private; bind is its only caller, so each field set here is non-null.
   */
  private PayoutListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enterDateTextView, @NonNull TextView itemDateTextView,
      @NonNull TextView reservationMemberTextView, @NonNull TextView roomNameTextView,
      @NonNull TextView totalReceiveAmountTextView) {
    this.rootView = rootView;
    this.enterDateTextView = enterDateTextView;
    this.itemDateTextView = itemDateTextView;
    this.reservationMemberTextView = reservationMemberTextView;
    this.roomNameTextView = roomNameTextView;
    this.totalReceiveAmountTextView = totalReceiveAmountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payout_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // id is overwritten before each lookup, so when a break exits the block it still holds the id
    // that failed. For example, if enterDateTextView is found but itemDateTextView is not, the
    // error names itemDateTextView's resource and the later ids are never checked.
    missingId: {
      id = R.id.enterDateTextView;
      TextView enterDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterDateTextView == null) {
        break missingId;
      }

      id = R.id.itemDateTextView;
      TextView itemDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTextView == null) {
        break missingId;
      }

      id = R.id.reservationMemberTextView;
      TextView reservationMemberTextView = ViewBindings.findChildViewById(rootView, id);
      if (reservationMemberTextView == null) {
        break missingId;
      }

      id = R.id.roomNameTextView;
      TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTextView == null) {
        break missingId;
      }

      id = R.id.totalReceiveAmountTextView;
      TextView totalReceiveAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalReceiveAmountTextView == null) {
        break missingId;
      }

      return new PayoutListItemBinding((LinearLayout) rootView, enterDateTextView, itemDateTextView,
          reservationMemberTextView, roomNameTextView, totalReceiveAmountTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout whose LinearLayout root holds three TextViews and one LinearLayout, and
 * exposes them as final fields. inflate produces the root view, attaches it to a parent only
 * through an explicit addView, and then defers to bind. bind is the one place the child views are
 * resolved and checked. A missing child ends construction with a NullPointerException naming its
 * resource, so a returned instance never holds a null field.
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

public final class DialogBookingCancelInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseExitMessageSubTextView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final LinearLayout refundRuleItemLayout;

  @NonNull
  public final TextView refundTypeTextView;

  private DialogBookingCancelInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView houseExitMessageSubTextView, @NonNull TextView okButton,
      @NonNull LinearLayout refundRuleItemLayout, @NonNull TextView refundTypeTextView) {
    this.rootView = rootView;
    this.houseExitMessageSubTextView = houseExitMessageSubTextView;
    this.okButton = okButton;
    this.refundRuleItemLayout = refundRuleItemLayout;
    this.refundTypeTextView = refundTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingCancelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingCancelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding below keeps the returned view the inflated layout itself
    // rather than the parent, which is the view bind expects to search.
    View root = inflater.inflate(R.layout.dialog_booking_cancel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingCancelInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both okButton and refundTypeTextView are absent, the
      // error names okButton, the earlier one.
      id = R.id.houseExitMessageSubTextView;
      TextView houseExitMessageSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseExitMessageSubTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.refundRuleItemLayout;
      LinearLayout refundRuleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleItemLayout == null) {
        break missingId;
      }

      id = R.id.refundTypeTextView;
      TextView refundTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeTextView == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null.
      return new DialogBookingCancelInfoBinding((LinearLayout) rootView,
          houseExitMessageSubTextView, okButton, refundRuleItemLayout, refundTypeTextView);
    }
    // getResourceName turns the numeric ID into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

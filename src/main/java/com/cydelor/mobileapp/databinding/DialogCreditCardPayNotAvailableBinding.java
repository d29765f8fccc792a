/*
 * Wraps the credit-card-pay-not-available dialog layout, holding its LinearLayout root and its
 * close button so callers reach them without their own lookups. Each inflate overload inflates the
 * layout and passes the root to bind. bind finds the button under the root and either builds the
 * holder or throws an error naming the missing id, and it can also be called directly on a view
 * already inflated from this layout.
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

public final class DialogCreditCardPayNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds this under the root, so it is never null once an instance exists.
   */
  @NonNull
  public final TextView closeButton;

  private DialogCreditCardPayNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditCardPayNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditCardPayNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for that
    // parent without adding the view; adding is left to the next step, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_credit_card_pay_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditCardPayNotAvailableBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DialogCreditCardPayNotAvailableBinding((LinearLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

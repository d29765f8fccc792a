/*
 * Binds dialog_select_pay_type to its LinearLayout root and two TextViews, accountTransferTextView
 * and creditCardTextView. Either inflate overload builds the tree and calls bind, which searches
 * the root's descendants for each ID and throws NullPointerException naming the first absent one,
 * so a returned binding never holds a null field.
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

public final class DialogSelectPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTransferTextView;

  @NonNull
  public final TextView creditCardTextView;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private DialogSelectPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTransferTextView, @NonNull TextView creditCardTextView) {
    this.rootView = rootView;
    this.accountTransferTextView = accountTransferTextView;
    this.creditCardTextView = creditCardTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the attach step stays under this method's control; bind runs
    // afterwards, so a throw leaves root already inside parent.
    View root = inflater.inflate(R.layout.dialog_select_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // accountTransferTextView is searched first; if both views are missing, only that ID appears
    // in the error.
    missingId: {
      id = R.id.accountTransferTextView;
      TextView accountTransferTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTransferTextView == null) {
        break missingId;
      }

      id = R.id.creditCardTextView;
      TextView creditCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root element is a LinearLayout.
      return new DialogSelectPayTypeBinding((LinearLayout) rootView, accountTransferTextView,
          creditCardTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of a dialog layout with a LinearLayout root: a
 * nested LinearLayout and four TextViews. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or they call bind directly on a view they already inflated.
 * bind looks up each child by ID in field order and stops at the first missing one, throwing with
 * that ID's resource name. Otherwise the references stay fixed for the life of the object.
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

public final class DialogBankTransferInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountInfoLayout;

  @NonNull
  public final TextView accountInfoTextView;

  @NonNull
  public final TextView bankHolderTextView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView payCostTextView;

  private DialogBankTransferInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountInfoLayout, @NonNull TextView accountInfoTextView,
      @NonNull TextView bankHolderTextView, @NonNull TextView closeButton,
      @NonNull TextView payCostTextView) {
    this.rootView = rootView;
    this.accountInfoLayout = accountInfoLayout;
    this.accountInfoTextView = accountInfoTextView;
    this.bankHolderTextView = bankHolderTextView;
    this.closeButton = closeButton;
    this.payCostTextView = payCostTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankTransferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so layout_ attributes
    // on the root have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankTransferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bank_transfer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankTransferInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. For example, if only closeButton is absent, the first three lookups succeed and the
      // message names closeButton's resource.
      id = R.id.accountInfoLayout;
      LinearLayout accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }

      id = R.id.accountInfoTextView;
      TextView accountInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTextView == null) {
        break missingId;
      }

      id = R.id.bankHolderTextView;
      TextView bankHolderTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankHolderTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.payCostTextView;
      TextView payCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (payCostTextView == null) {
        break missingId;
      }

      return new DialogBankTransferInfoBinding((LinearLayout) rootView, accountInfoLayout,
          accountInfoTextView, bankHolderTextView, closeButton, payCostTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

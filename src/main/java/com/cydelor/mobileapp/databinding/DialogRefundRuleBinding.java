/*
 * Binds dialog_refund_rule to its LinearLayout root and two children, the okButton TextView and
 * the refundRuleItemLayout container. Both inflate overloads end in bind, which finds each child
 * once and throws NullPointerException naming the first missing ID, so a returned binding has
 * every field set.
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

public final class DialogRefundRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okButton;

  /**
   * Held only as a container; nothing in this class adds to or reads its children.
   */
  @NonNull
  public final LinearLayout refundRuleItemLayout;

  private DialogRefundRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView okButton,
      @NonNull LinearLayout refundRuleItemLayout) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.refundRuleItemLayout = refundRuleItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the attach is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_refund_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // If okButton is absent, the block exits before refundRuleItemLayout is searched, so only the
    // first missing ID is reported.
    missingId: {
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

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogRefundRuleBinding((LinearLayout) rootView, okButton, refundRuleItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

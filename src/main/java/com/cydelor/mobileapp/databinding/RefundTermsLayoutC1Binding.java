/*
 * Binds the refund_terms_layout_c1 layout, which has the same shape as RefundTermsLayoutBinding: a
 * LinearLayout root and one TextView found under the same refundRuleTextView id. inflate builds
 * the tree and passes it to bind. bind fails with a NullPointerException naming the id if the
 * child is missing.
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

public final class RefundTermsLayoutC1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refundRuleTextView;

  /**
   * Only bind calls this, so refundRuleTextView is never null.
   */
  private RefundTermsLayoutC1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView refundRuleTextView) {
    this.rootView = rootView;
    this.refundRuleTextView = refundRuleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundTermsLayoutC1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundTermsLayoutC1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done by addView, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.refund_terms_layout_c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundTermsLayoutC1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.refundRuleTextView;
      TextView refundRuleTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RefundTermsLayoutC1Binding((LinearLayout) rootView, refundRuleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

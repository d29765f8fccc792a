/*
 * Binds the refund_terms_layout layout, a LinearLayout root with one TextView exposed as
 * refundRuleTextView. inflate builds the tree and calls bind. bind resolves that TextView by id
 * and throws a NullPointerException naming the id when it is absent.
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

public final class RefundTermsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refundRuleTextView;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private RefundTermsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static RefundTermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.refund_terms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundTermsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.refundRuleTextView;
      TextView refundRuleTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleTextView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new RefundTermsLayoutBinding((LinearLayout) rootView, refundRuleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the total cost and total count text views of layout_payout_total through a
 * LinearLayout-rooted holder. Callers either inflate a fresh copy or bind an existing view; both
 * paths end in bind, which confirms both children exist and only then casts the root, so a root
 * that is not a LinearLayout fails with ClassCastException after the lookups succeed.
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

public final class LayoutPayoutTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalCostAmoutTextView;

  @NonNull
  public final TextView totalCountTextView;

  private LayoutPayoutTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalCostAmoutTextView, @NonNull TextView totalCountTextView) {
    this.rootView = rootView;
    this.totalCostAmoutTextView = totalCostAmoutTextView;
    this.totalCountTextView = totalCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayoutTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayoutTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is sized against parent but not attached here, so bind gets the payout view rather
    // than the container.
    View root = inflater.inflate(R.layout.layout_payout_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayoutTotalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Cost is resolved before count; a missing cost view is the one reported even if count is also
    // absent, because the block is left at the first failure.
    missingId: {
      id = R.id.totalCostAmoutTextView;
      TextView totalCostAmoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCostAmoutTextView == null) {
        break missingId;
      }

      id = R.id.totalCountTextView;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      return new LayoutPayoutTotalBinding((LinearLayout) rootView, totalCostAmoutTextView,
          totalCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

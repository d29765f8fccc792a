/*
 * Binds the booking result empty item layout, whose LinearLayout root has no child views looked up
 * by id, so the binding holds only that root; both inflate overloads end in bind.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydelor.mobileapp.R;

public final class LayoutBookingResultEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBookingResultEmptyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingResultEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingResultEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_booking_result_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingResultEmptyItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup follows that would otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout; any other view class throws
    // ClassCastException.
    return new LayoutBookingResultEmptyItemBinding((LinearLayout) rootView);
  }
}

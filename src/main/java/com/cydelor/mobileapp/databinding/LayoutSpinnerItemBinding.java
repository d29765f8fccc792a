/*
 * Binds the layout_spinner_item layout, whose root is itself a TextView. That same view is exposed
 * both through getRoot and as spinnerNameTextView. The inflate overloads create the view and hand
 * it to bind.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydelor.mobileapp.R;

public final class LayoutSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; both are set from the single root view passed to bind.
   */
  @NonNull
  public final TextView spinnerNameTextView;

  private LayoutSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerNameTextView) {
    this.rootView = rootView;
    this.spinnerNameTextView = spinnerNameTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root view is the text view. A root of any other type
    // throws ClassCastException here.
    TextView spinnerNameTextView = (TextView) rootView;

    return new LayoutSpinnerItemBinding((TextView) rootView, spinnerNameTextView);
  }
}

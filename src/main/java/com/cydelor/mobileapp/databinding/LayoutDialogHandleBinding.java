/*
 * Binds the dialog handle layout, whose FrameLayout root has no child views referenced by id, so
 * the binding exposes only getRoot().
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydelor.mobileapp.R;

public final class LayoutDialogHandleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutDialogHandleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, so inflate returns the handle root
    // itself.
    View root = inflater.inflate(R.layout.layout_dialog_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogHandleBinding bind(@NonNull View rootView) {
    // Explicit check, because bind does no child lookup that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new LayoutDialogHandleBinding((FrameLayout) rootView);
  }
}

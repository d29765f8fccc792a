/*
 * Binds the approve_ready_layout layout, whose FrameLayout root must contain two TextViews with
 * ids bodyTextView and okBlackButton. inflate creates the tree and adds it to a parent if asked
 * before calling bind. bind looks up both ids in that order and returns a binding, or throws a
 * NullPointerException naming the first one missing.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

@SuppressWarnings("unused")
public final class ApproveReadyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView okBlackButton;

  private ApproveReadyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bodyTextView, @NonNull TextView okBlackButton) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.okBlackButton = okBlackButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApproveReadyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproveReadyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; with attachToParent true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.approve_ready_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproveReadyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If both views are missing, only bodyTextView is reported, because it is looked up first and
    // the break leaves at once.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.okBlackButton;
      TextView okBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (okBlackButton == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; only reached after both lookups succeed.
      return new ApproveReadyLayoutBinding((FrameLayout) rootView, bodyTextView, okBlackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

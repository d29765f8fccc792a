/*
 * Binds the popup_layout layout, a FrameLayout root holding a title, a body text, three button
 * TextViews and a plain View named leftButtonGab. inflate creates the tree and passes it to bind.
 * bind looks up all six children by id and builds the binding only when every one exists. The
 * public fields give direct access to each child, and getRoot returns the FrameLayout.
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

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  /**
   * Typed as View rather than TextView, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View leftButtonGab;

  @NonNull
  public final TextView leftGrayButton;

  @NonNull
  public final TextView rightBlackButton;

  @NonNull
  public final TextView rightDangerButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind, so all six child fields are non-null.
   */
  private PopupLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView bodyTextView,
      @NonNull View leftButtonGab, @NonNull TextView leftGrayButton,
      @NonNull TextView rightBlackButton, @NonNull TextView rightDangerButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.leftButtonGab = leftButtonGab;
    this.leftGrayButton = leftGrayButton;
    this.rightBlackButton = rightBlackButton;
    this.rightDangerButton = rightDangerButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false applies its layout params without attaching. The
    // addView step attaches instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // The six lookups run in field order, from bodyTextView to titleTextView, and id always holds
    // the one being checked. So if, say, rightBlackButton is absent, the exception names it and
    // the two lookups after it never run.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.leftButtonGab;
      View leftButtonGab = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonGab == null) {
        break missingId;
      }

      id = R.id.leftGrayButton;
      TextView leftGrayButton = ViewBindings.findChildViewById(rootView, id);
      if (leftGrayButton == null) {
        break missingId;
      }

      id = R.id.rightBlackButton;
      TextView rightBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (rightBlackButton == null) {
        break missingId;
      }

      id = R.id.rightDangerButton;
      TextView rightDangerButton = ViewBindings.findChildViewById(rootView, id);
      if (rightDangerButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new PopupLayoutBinding((FrameLayout) rootView, bodyTextView, leftButtonGab,
          leftGrayButton, rightBlackButton, rightDangerButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

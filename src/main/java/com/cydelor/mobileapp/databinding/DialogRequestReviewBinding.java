/*
 * Binds dialog_request_review: a LinearLayout root with two TextViews, likeButton and sosoButton.
 * inflate builds the tree and hands it to bind, which searches the root's descendants for each ID
 * in turn and either returns a binding holding both views or throws NullPointerException with the
 * missing view's resource name.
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

public final class DialogRequestReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView likeButton;

  @NonNull
  public final TextView sosoButton;

  /**
   * Private, so instances come only from bind, and only after both views were found.
   */
  private DialogRequestReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView likeButton,
      @NonNull TextView sosoButton) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.sosoButton = sosoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, and the attach is done separately with addView; bind runs
    // after that, so a throw leaves root already inside parent.
    View root = inflater.inflate(R.layout.dialog_request_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.likeButton;
      TextView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.sosoButton;
      TextView sosoButton = ViewBindings.findChildViewById(rootView, id);
      if (sosoButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if the
      // root element is not a LinearLayout.
      return new DialogRequestReviewBinding((LinearLayout) rootView, likeButton, sosoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

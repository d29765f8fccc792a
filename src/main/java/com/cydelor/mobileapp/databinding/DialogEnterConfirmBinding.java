/*
 * Holds direct references to the enter-confirm dialog's views under a LinearLayout root: a title,
 * cancel and complete buttons, and two check item layouts. The inflate overloads inflate the
 * dialog layout and pass its root to bind. bind looks up the five children one at a time in a
 * fixed order and builds the instance only when all are found. The first missing child ends the
 * lookup and raises a NullPointerException naming its resource, so a layout edit that drops or
 * renames an id fails at bind time rather than later.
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

public final class DialogEnterConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final LinearLayout enterCheck1ItemLayout;

  @NonNull
  public final LinearLayout enterCheck2ItemLayout;

  @NonNull
  public final TextView enterConfirmDialogTitleTextView;

  private DialogEnterConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView completeButton,
      @NonNull LinearLayout enterCheck1ItemLayout, @NonNull LinearLayout enterCheck2ItemLayout,
      @NonNull TextView enterConfirmDialogTitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.enterCheck1ItemLayout = enterCheck1ItemLayout;
    this.enterCheck2ItemLayout = enterCheck2ItemLayout;
    this.enterConfirmDialogTitleTextView = enterConfirmDialogTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_confirm, parent, false);
    // The view is attached here rather than by the inflater; with attachToParent true, parent must
    // not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: if both cancelButton and completeButton
      // are missing, only cancelButton is named.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.enterCheck1ItemLayout;
      LinearLayout enterCheck1ItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterCheck1ItemLayout == null) {
        break missingId;
      }

      id = R.id.enterCheck2ItemLayout;
      LinearLayout enterCheck2ItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterCheck2ItemLayout == null) {
        break missingId;
      }

      id = R.id.enterConfirmDialogTitleTextView;
      TextView enterConfirmDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterConfirmDialogTitleTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; binding any other view type throws
      // ClassCastException here.
      return new DialogEnterConfirmBinding((LinearLayout) rootView, cancelButton, completeButton,
          enterCheck1ItemLayout, enterCheck2ItemLayout, enterConfirmDialogTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

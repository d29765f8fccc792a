/*
 * Binds the early-exit dialog: a LinearLayout root holding a cancel button and an early-exit
 * button. inflate creates the view tree and passes it to bind, which finds both buttons in order
 * and fails with a NullPointerException naming the first absent id. bind alone also works on a
 * view already inflated from this layout.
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

public final class DialogHouseEarlyExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView earlyExitButton;

  private DialogHouseEarlyExitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView earlyExitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.earlyExitButton = earlyExitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseEarlyExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-based layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseEarlyExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_house_early_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseEarlyExitBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only after cancelButton was found; if both buttons are missing, the error names
      // cancelButton, not this one.
      id = R.id.earlyExitButton;
      TextView earlyExitButton = ViewBindings.findChildViewById(rootView, id);
      if (earlyExitButton == null) {
        break missingId;
      }

      return new DialogHouseEarlyExitBinding((LinearLayout) rootView, cancelButton, earlyExitButton);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/earlyExitButton, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

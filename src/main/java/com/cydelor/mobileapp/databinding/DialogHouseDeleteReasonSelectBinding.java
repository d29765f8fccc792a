/*
 * Holds the delete-reason dialog's views under a LinearLayout root: close and delete buttons, four
 * reason layouts with text views for the first three, and an InputTypeWithCountLayout. The inflate
 * overloads inflate that layout and hand the root to bind, which looks up the ten children in
 * declaration order and constructs the holder only after every one is found. A missing child stops
 * the sequence at once, so later ids are not checked, and the NullPointerException names just that
 * first missing resource. The fields are final and public, so callers read the views directly
 * without further lookups.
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
import com.cydelor.mobileapp.ui.component.InputTypeWithCountLayout;

public final class DialogHouseDeleteReasonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout reason1Layout;

  @NonNull
  public final TextView reason1TextView;

  @NonNull
  public final LinearLayout reason2Layout;

  @NonNull
  public final TextView reason2TextView;

  @NonNull
  public final LinearLayout reason3Layout;

  @NonNull
  public final TextView reason3TextView;

  /**
   * Unlike the first three reason layouts, this one has no text view bound alongside it.
   */
  @NonNull
  public final LinearLayout reason4Layout;

  /**
   * Typed as InputTypeWithCountLayout, so the view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InputTypeWithCountLayout reasonEtcInputLayout;

  private DialogHouseDeleteReasonSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView deleteButton,
      @NonNull LinearLayout reason1Layout, @NonNull TextView reason1TextView,
      @NonNull LinearLayout reason2Layout, @NonNull TextView reason2TextView,
      @NonNull LinearLayout reason3Layout, @NonNull TextView reason3TextView,
      @NonNull LinearLayout reason4Layout,
      @NonNull InputTypeWithCountLayout reasonEtcInputLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.reason1Layout = reason1Layout;
    this.reason1TextView = reason1TextView;
    this.reason2Layout = reason2Layout;
    this.reason2TextView = reason2TextView;
    this.reason3Layout = reason3Layout;
    this.reason3TextView = reason3TextView;
    this.reason4Layout = reason4Layout;
    this.reasonEtcInputLayout = reasonEtcInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseDeleteReasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseDeleteReasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the parent shape only the layout params;
    // attaching is done by hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_house_delete_reason_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseDeleteReasonSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Each layout and its text view are checked separately, so a layout present without its text
      // view still fails, naming reason1TextView.
      id = R.id.reason1Layout;
      LinearLayout reason1Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason1Layout == null) {
        break missingId;
      }

      id = R.id.reason1TextView;
      TextView reason1TextView = ViewBindings.findChildViewById(rootView, id);
      if (reason1TextView == null) {
        break missingId;
      }

      id = R.id.reason2Layout;
      LinearLayout reason2Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason2Layout == null) {
        break missingId;
      }

      id = R.id.reason2TextView;
      TextView reason2TextView = ViewBindings.findChildViewById(rootView, id);
      if (reason2TextView == null) {
        break missingId;
      }

      id = R.id.reason3Layout;
      LinearLayout reason3Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason3Layout == null) {
        break missingId;
      }

      id = R.id.reason3TextView;
      TextView reason3TextView = ViewBindings.findChildViewById(rootView, id);
      if (reason3TextView == null) {
        break missingId;
      }

      id = R.id.reason4Layout;
      LinearLayout reason4Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason4Layout == null) {
        break missingId;
      }

      // Beyond the null check, a view with this id that is not an InputTypeWithCountLayout fails
      // the implicit cast on assignment.
      id = R.id.reasonEtcInputLayout;
      InputTypeWithCountLayout reasonEtcInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonEtcInputLayout == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the root must be a LinearLayout for this
      // cast to hold.
      return new DialogHouseDeleteReasonSelectBinding((LinearLayout) rootView, closeButton,
          deleteButton, reason1Layout, reason1TextView, reason2Layout, reason2TextView,
          reason3Layout, reason3TextView, reason4Layout, reasonEtcInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

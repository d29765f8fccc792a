/*
 * Holds the unpublic-reason dialog's views under a LinearLayout root: a close button, four reason
 * layouts with text views for the first three, an InputTypeWithCountLayout, and the
 * unPublicButton. Inflation runs through the inflate overloads into bind, which searches the root
 * for each of the ten children in a fixed order and builds the holder only once all are present.
 * The first child not found halts the search and is named in the thrown NullPointerException, so a
 * layout missing several ids reports them one per attempt. Because bind takes any View, it can
 * also wrap a tree inflated elsewhere from the same layout.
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

public final class DialogHouseUnpublicReasonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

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

  @NonNull
  public final LinearLayout reason4Layout;

  @NonNull
  public final InputTypeWithCountLayout reasonEtcInputLayout;

  /**
   * This is checked last in bind, so it is named in the error only when every other child exists.
   */
  @NonNull
  public final TextView unPublicButton;

  private DialogHouseUnpublicReasonSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull LinearLayout reason1Layout,
      @NonNull TextView reason1TextView, @NonNull LinearLayout reason2Layout,
      @NonNull TextView reason2TextView, @NonNull LinearLayout reason3Layout,
      @NonNull TextView reason3TextView, @NonNull LinearLayout reason4Layout,
      @NonNull InputTypeWithCountLayout reasonEtcInputLayout, @NonNull TextView unPublicButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.reason1Layout = reason1Layout;
    this.reason1TextView = reason1TextView;
    this.reason2Layout = reason2Layout;
    this.reason2TextView = reason2TextView;
    this.reason3Layout = reason3Layout;
    this.reason3TextView = reason3TextView;
    this.reason4Layout = reason4Layout;
    this.reasonEtcInputLayout = reasonEtcInputLayout;
    this.unPublicButton = unPublicButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseUnpublicReasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseUnpublicReasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_house_unpublic_reason_select, parent, false);
    // The inflater was told not to attach, so this is the only place the view joins parent, and it
    // requires parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseUnpublicReasonSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      // A view with this id that is not an InputTypeWithCountLayout passes the null check but
      // fails the implicit cast here with ClassCastException.
      id = R.id.reasonEtcInputLayout;
      InputTypeWithCountLayout reasonEtcInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonEtcInputLayout == null) {
        break missingId;
      }

      // Example of ordering: if reason4Layout and unPublicButton are both absent, the block exits
      // at reason4Layout and unPublicButton is never looked up.
      id = R.id.unPublicButton;
      TextView unPublicButton = ViewBindings.findChildViewById(rootView, id);
      if (unPublicButton == null) {
        break missingId;
      }

      // Casting the root demands a LinearLayout; the other ten views were each already
      // null-checked above.
      return new DialogHouseUnpublicReasonSelectBinding((LinearLayout) rootView, closeButton,
          reason1Layout, reason1TextView, reason2Layout, reason2TextView, reason3Layout,
          reason3TextView, reason4Layout, reasonEtcInputLayout, unPublicButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

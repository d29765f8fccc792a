/*
 * Binds a dialog layout whose LinearLayout root holds an InputTypeWithCountLayout and six
 * TextViews, two of them named dot1 and dot2. Views are resolved once in bind and kept in public
 * final fields, so later code reads them without further lookups. inflate, with or without a
 * parent, always ends in bind, and bind also accepts a root of this layout that was inflated
 * elsewhere.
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

public final class DialogBookingStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputTypeWithCountLayout bookingStartMessageInputLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView okButton;

  private DialogBookingStartBinding(@NonNull LinearLayout rootView,
      @NonNull InputTypeWithCountLayout bookingStartMessageInputLayout,
      @NonNull TextView closeButton, @NonNull TextView dot1, @NonNull TextView dot2,
      @NonNull TextView message1, @NonNull TextView message2, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.bookingStartMessageInputLayout = bookingStartMessageInputLayout;
    this.closeButton = closeButton;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.message1 = message1;
    this.message2 = message2;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_booking_start, parent, false);
    if (attachToParent) {
      // Done by hand because inflate was told not to attach; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingStartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Seven lookups run in field order. For example, if message1 and okButton are both missing,
      // the four lookups before message1 succeed, id then holds message1's ID, and that is the
      // name reported.
      id = R.id.bookingStartMessageInputLayout;
      InputTypeWithCountLayout bookingStartMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingStartMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dot1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogBookingStartBinding((LinearLayout) rootView, bookingStartMessageInputLayout,
          closeButton, dot1, dot2, message1, message2, okButton);
    }
    // Only reached after a break, so id is the ID of the first view not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

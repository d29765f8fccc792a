/*
 * Binds dialog_room_booking_option to typed fields: a LinearLayout root, a closeButton TextView,
 * and two RelativeLayout sections, extendBookingLayout and newBookingLayout, each paired with a
 * title TextView. Callers inflate through either inflate overload or pass an existing tree to
 * bind. Both paths end in the same lookup sequence, which either fills all five child fields or
 * throws NullPointerException naming the first absent ID.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class DialogRoomBookingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as RelativeLayout; the lookup's result is cast on assignment, so an element with this ID
   * of any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout extendBookingLayout;

  @NonNull
  public final TextView extendTitle;

  @NonNull
  public final RelativeLayout newBookingLayout;

  @NonNull
  public final TextView newTitle;

  private DialogRoomBookingOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull RelativeLayout extendBookingLayout,
      @NonNull TextView extendTitle, @NonNull RelativeLayout newBookingLayout,
      @NonNull TextView newTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.extendBookingLayout = extendBookingLayout;
    this.extendTitle = extendTitle;
    this.newBookingLayout = newBookingLayout;
    this.newTitle = newTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBookingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are dropped and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomBookingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout parameters; the attach happens in the next step, and
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_room_booking_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBookingOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups go in the order closeButton, extendBookingLayout, extendTitle, newBookingLayout,
    // newTitle; for example, if both titles are absent the error names extendTitle, because the
    // block exits there first.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.extendBookingLayout;
      RelativeLayout extendBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingLayout == null) {
        break missingId;
      }

      id = R.id.extendTitle;
      TextView extendTitle = ViewBindings.findChildViewById(rootView, id);
      if (extendTitle == null) {
        break missingId;
      }

      id = R.id.newBookingLayout;
      RelativeLayout newBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (newBookingLayout == null) {
        break missingId;
      }

      id = R.id.newTitle;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      // All five children were found; the cast requires the root element to be a LinearLayout.
      return new DialogRoomBookingOptionBinding((LinearLayout) rootView, closeButton,
          extendBookingLayout, extendTitle, newBookingLayout, newTitle);
    }
    // The name comes in the form package:id/entry, for example ending in :id/extendTitle in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

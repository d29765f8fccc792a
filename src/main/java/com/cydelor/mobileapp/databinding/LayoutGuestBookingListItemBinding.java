/*
 * Binds layout_guest_booking_list_item, a RadiusFrameLayout root holding seven descendant views,
 * into public final fields for callers to fill. The one-argument inflate defers to the
 * three-argument one, which inflates, optionally attaches, and passes the root to bind. bind looks
 * the seven ids up in declaration order and stops at the first miss, so the thrown error names
 * only that view even if later ones are also absent. Success yields an instance whose every field
 * is non-null.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class LayoutGuestBookingListItemBinding implements ViewBinding {
  @NonNull
  private final RadiusFrameLayout rootView;

  @NonNull
  public final TextView bookingScheduleTextView;

  /**
   * Typed and looked up as an ImageView despite its name.
   */
  @NonNull
  public final ImageView bookingStatusTextView;

  @NonNull
  public final TextView canceledBookingMessageTextView;

  @NonNull
  public final LinearLayout headerMessageLayout;

  @NonNull
  public final TextView headerMessageTextView;

  @NonNull
  public final ImageView roomImageView;

  @NonNull
  public final TextView roomNameTextView;

  /**
   * Private, so bind is the only way to get an instance, and it supplies only non-null views.
   */
  private LayoutGuestBookingListItemBinding(@NonNull RadiusFrameLayout rootView,
      @NonNull TextView bookingScheduleTextView, @NonNull ImageView bookingStatusTextView,
      @NonNull TextView canceledBookingMessageTextView,
      @NonNull LinearLayout headerMessageLayout, @NonNull TextView headerMessageTextView,
      @NonNull ImageView roomImageView, @NonNull TextView roomNameTextView) {
    this.rootView = rootView;
    this.bookingScheduleTextView = bookingScheduleTextView;
    this.bookingStatusTextView = bookingStatusTextView;
    this.canceledBookingMessageTextView = canceledBookingMessageTextView;
    this.headerMessageLayout = headerMessageLayout;
    this.headerMessageTextView = headerMessageTextView;
    this.roomImageView = roomImageView;
    this.roomNameTextView = roomNameTextView;
  }

  @Override
  @NonNull
  public RadiusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestBookingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the new root rather than parent, and the manual addView
    // below does the attaching. Calling with attachToParent true and a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_guest_booking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestBookingListItemBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the shared error below.
    int id;
    missingId: {
      // Order matters only for the error: if both bookingScheduleTextView and roomNameTextView are
      // absent, the break happens here and the message names bookingScheduleTextView.
      id = R.id.bookingScheduleTextView;
      TextView bookingScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingScheduleTextView == null) {
        break missingId;
      }

      id = R.id.bookingStatusTextView;
      ImageView bookingStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatusTextView == null) {
        break missingId;
      }

      id = R.id.canceledBookingMessageTextView;
      TextView canceledBookingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (canceledBookingMessageTextView == null) {
        break missingId;
      }

      id = R.id.headerMessageLayout;
      LinearLayout headerMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerMessageLayout == null) {
        break missingId;
      }

      id = R.id.headerMessageTextView;
      TextView headerMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerMessageTextView == null) {
        break missingId;
      }

      id = R.id.roomImageView;
      ImageView roomImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomImageView == null) {
        break missingId;
      }

      id = R.id.roomNameTextView;
      TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTextView == null) {
        break missingId;
      }

      // The cast requires a RadiusFrameLayout root; another root type throws ClassCastException.
      return new LayoutGuestBookingListItemBinding((RadiusFrameLayout) rootView,
          bookingScheduleTextView, bookingStatusTextView, canceledBookingMessageTextView,
          headerMessageLayout, headerMessageTextView, roomImageView, roomNameTextView);
    }
    // The message carries the full resource name, such as com.cydelor.mobileapp:id/roomImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

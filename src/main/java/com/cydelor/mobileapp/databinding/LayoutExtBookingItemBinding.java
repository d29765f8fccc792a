/*
 * Wraps one inflated layout_ext_booking_item row and exposes its root and three child views as
 * typed final fields. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and either builds the binding or throws naming the first absent id. An instance is
 * never half-filled, because the private constructor is reached only after every lookup has
 * succeeded.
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

public final class LayoutExtBookingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingDateTextView;

  @NonNull
  public final TextView bookingPriceTextView;

  /**
   * Despite its name this field is an ImageView, matching the lookup type in bind, so text setters
   * are not available on it.
   */
  @NonNull
  public final ImageView bookingStatusTextView;

  private LayoutExtBookingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingDateTextView, @NonNull TextView bookingPriceTextView,
      @NonNull ImageView bookingStatusTextView) {
    this.rootView = rootView;
    this.bookingDateTextView = bookingDateTextView;
    this.bookingPriceTextView = bookingPriceTextView;
    this.bookingStatusTextView = bookingStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtBookingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false keeps the returned view the layout root
    // rather than the parent, and attaching is then done by hand. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_ext_booking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtBookingItemBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the shared error below.
    int id;
    missingId: {
      id = R.id.bookingDateTextView;
      TextView bookingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingDateTextView == null) {
        break missingId;
      }

      id = R.id.bookingPriceTextView;
      TextView bookingPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceTextView == null) {
        break missingId;
      }

      id = R.id.bookingStatusTextView;
      ImageView bookingStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatusTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutExtBookingItemBinding((LinearLayout) rootView, bookingDateTextView,
          bookingPriceTextView, bookingStatusTextView);
    }
    // If bookingPriceTextView is absent, id still holds its resource id here and the message ends
    // in id/bookingPriceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

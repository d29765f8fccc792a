/*
 * Gives typed access to the booking process item layout: a LinearLayout root with two text views,
 * a step image and a line layout. Both inflate overloads end in bind. bind looks up the four
 * children by id in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the same root the
 * binding was built from.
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

public final class LayoutBookingProcessItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingProcessMessageTextView;

  @NonNull
  public final ImageView bookingProcessStepImageView;

  @NonNull
  public final TextView bookingProcessStepTextView;

  @NonNull
  public final LinearLayout lineImageView;

  private LayoutBookingProcessItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingProcessMessageTextView,
      @NonNull ImageView bookingProcessStepImageView,
      @NonNull TextView bookingProcessStepTextView, @NonNull LinearLayout lineImageView) {
    this.rootView = rootView;
    this.bookingProcessMessageTextView = bookingProcessMessageTextView;
    this.bookingProcessStepImageView = bookingProcessStepImageView;
    this.bookingProcessStepTextView = bookingProcessStepTextView;
    this.lineImageView = lineImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingProcessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything; the caller has to add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here because attaching inside inflate would return the parent instead of the
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_booking_process_item, parent, false);
    // Attaching is done by hand after inflation, so a true flag needs a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingProcessItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before searching, so a break lands below with id naming exactly the view
    // that was missing. Checks run in field order and stop at the first miss: if both step views
    // are absent, the message names bookingProcessStepImageView only.
    missingId: {
      id = R.id.bookingProcessMessageTextView;
      TextView bookingProcessMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessMessageTextView == null) {
        break missingId;
      }

      id = R.id.bookingProcessStepImageView;
      ImageView bookingProcessStepImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessStepImageView == null) {
        break missingId;
      }

      id = R.id.bookingProcessStepTextView;
      TextView bookingProcessStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessStepTextView == null) {
        break missingId;
      }

      id = R.id.lineImageView;
      LinearLayout lineImageView = ViewBindings.findChildViewById(rootView, id);
      if (lineImageView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutBookingProcessItemBinding((LinearLayout) rootView,
          bookingProcessMessageTextView, bookingProcessStepImageView, bookingProcessStepTextView,
          lineImageView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

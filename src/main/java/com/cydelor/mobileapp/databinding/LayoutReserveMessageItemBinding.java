/*
 * Binds a reservation message row from layout_reserve_message_item, whose root is a RelativeLayout
 * rather than the LinearLayout of the neighbouring holders. It exposes an arrow image, a divider
 * view and text views for message, room count, schedule and title. Inflation and binding share one
 * path through bind, which must find all six children before returning an instance.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutReserveMessageItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot's covariant return gives callers RelativeLayout methods
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * A plain View; any view class at that id satisfies the lookup.
   */
  @NonNull
  public final View dateInfoDivider;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView roomCountTextView;

  @NonNull
  public final TextView scheduleTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutReserveMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull View dateInfoDivider,
      @NonNull TextView messageTextView, @NonNull TextView roomCountTextView,
      @NonNull TextView scheduleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.dateInfoDivider = dateInfoDivider;
    this.messageTextView = messageTextView;
    this.roomCountTextView = roomCountTextView;
    this.scheduleTextView = scheduleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the row itself, so bind searches the
    // right tree; attaching only happens in the branch below.
    View root = inflater.inflate(R.layout.layout_reserve_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveMessageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The six lookups run in alphabetical order of field name, arrow first and title last. With
    // only scheduleTextView missing, four succeed, the fifth names R.id.scheduleTextView, and
    // titleTextView is never looked up.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.dateInfoDivider;
      View dateInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateInfoDivider == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.roomCountTextView;
      TextView roomCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomCountTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      TextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all children
      // were found.
      return new LayoutReserveMessageItemBinding((RelativeLayout) rootView, arrowImageView,
          dateInfoDivider, messageTextView, roomCountTextView, scheduleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

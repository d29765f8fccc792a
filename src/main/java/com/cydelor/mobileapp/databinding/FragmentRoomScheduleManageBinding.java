/*
 * Holds typed references to the views of the fragment_room_schedule_manage layout, including a
 * nested binding for the calendar legend. inflate builds the tree and passes the root to bind,
 * which looks up nine ids in order and builds the holder only if all of them are found. Otherwise
 * it throws, naming the first missing id.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.cydelor.mobileapp.R;

/**
 * Follows the same pattern as the other bindings, except that legendLayout is exposed as a binding
 * object rather than as a view.
 */
public final class FragmentRoomScheduleManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final RelativeLayout firstTitleLayout;

  @NonNull
  public final TextView impossibleTextView;

  /**
   * Holds CalendarDayLegendContainerBinding instead of a View, so callers reach the legend's inner
   * views through this object's own fields.
   */
  @NonNull
  public final CalendarDayLegendContainerBinding legendLayout;

  @NonNull
  public final FrameLayout normalTitleLayout;

  @NonNull
  public final TextView possibleTextView;

  @NonNull
  public final TextView title1;

  /**
   * Private, and called only from bind after every check has passed; it stores each reference
   * unchanged.
   */
  private FragmentRoomScheduleManageBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView closeImageView,
      @NonNull TextView completeButton, @NonNull RelativeLayout firstTitleLayout,
      @NonNull TextView impossibleTextView, @NonNull CalendarDayLegendContainerBinding legendLayout,
      @NonNull FrameLayout normalTitleLayout, @NonNull TextView possibleTextView,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.closeImageView = closeImageView;
    this.completeButton = completeButton;
    this.firstTitleLayout = firstTitleLayout;
    this.impossibleTextView = impossibleTextView;
    this.legendLayout = legendLayout;
    this.normalTitleLayout = normalTitleLayout;
    this.possibleTextView = possibleTextView;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomScheduleManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomScheduleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only for LayoutParams; attaching is left to the explicit addView so that
    // bind always receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_room_schedule_manage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomScheduleManageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // Each step records the id before its lookup, so whichever check breaks out leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.firstTitleLayout;
      RelativeLayout firstTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleLayout == null) {
        break missingId;
      }

      id = R.id.impossibleTextView;
      TextView impossibleTextView = ViewBindings.findChildViewById(rootView, id);
      if (impossibleTextView == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Looked up as a plain View, since it only needs to exist here and is handed on rather than
      // stored.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // The found view is wrapped by the nested binding's bind before the remaining ids are
      // checked, so that wrapping happens even when a later lookup fails.
      CalendarDayLegendContainerBinding binding_legendLayout = CalendarDayLegendContainerBinding.bind(legendLayout);

      id = R.id.normalTitleLayout;
      FrameLayout normalTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalTitleLayout == null) {
        break missingId;
      }

      id = R.id.possibleTextView;
      TextView possibleTextView = ViewBindings.findChildViewById(rootView, id);
      if (possibleTextView == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout happens only after every lookup has succeeded, so a root
      // of another type throws ClassCastException instead of the missing-view exception.
      return new FragmentRoomScheduleManageBinding((LinearLayout) rootView, calendarView,
          closeImageView, completeButton, firstTitleLayout, impossibleTextView,
          binding_legendLayout, normalTitleLayout, possibleTextView, title1);
    }
    // Names the first missing id in lookup order, e.g. "com.cydelor.mobileapp:id/title1" when
    // only title1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate overloads are not forced to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the calendar_day_layout layout: a FrameLayout root with a TextView, three plain Views and
 * an ImageView, all required. inflate builds the view tree, attaches it to a parent only on
 * request and passes the root to bind. bind finds the five children by id in a fixed order. It
 * returns a binding with every field set, or throws a NullPointerException naming the first id it
 * cannot find. The fields are final, so each binding keeps the same views for its lifetime.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

@SuppressWarnings("unused")
public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calendarDayTextView;

  /**
   * This and the next two fields are plain View, so only View methods are reachable through them.
   */
  @NonNull
  public final View dayDisableLineView;

  @NonNull
  public final View exFourContinuousBackgroundView;

  @NonNull
  public final View exFourRoundBackgroundView;

  @NonNull
  public final ImageView todayDot;

  private CalendarDayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarDayTextView, @NonNull View dayDisableLineView,
      @NonNull View exFourContinuousBackgroundView, @NonNull View exFourRoundBackgroundView,
      @NonNull ImageView todayDot) {
    this.rootView = rootView;
    this.calendarDayTextView = calendarDayTextView;
    this.dayDisableLineView = dayDisableLineView;
    this.exFourContinuousBackgroundView = exFourContinuousBackgroundView;
    this.exFourRoundBackgroundView = exFourRoundBackgroundView;
    this.todayDot = todayDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; the parent contributes only
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. For example, if calendarDayTextView and dayDisableLineView exist
    // but exFourContinuousBackgroundView does not, the break leaves id equal to
    // R.id.exFourContinuousBackgroundView, and the later two are never searched.
    missingId: {
      id = R.id.calendarDayTextView;
      TextView calendarDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayTextView == null) {
        break missingId;
      }

      id = R.id.dayDisableLineView;
      View dayDisableLineView = ViewBindings.findChildViewById(rootView, id);
      if (dayDisableLineView == null) {
        break missingId;
      }

      id = R.id.exFourContinuousBackgroundView;
      View exFourContinuousBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (exFourContinuousBackgroundView == null) {
        break missingId;
      }

      id = R.id.exFourRoundBackgroundView;
      View exFourRoundBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRoundBackgroundView == null) {
        break missingId;
      }

      id = R.id.todayDot;
      ImageView todayDot = ViewBindings.findChildViewById(rootView, id);
      if (todayDot == null) {
        break missingId;
      }

      // Reached only when all five views are found; the cast requires a FrameLayout root.
      return new CalendarDayLayoutBinding((FrameLayout) rootView, calendarDayTextView,
          dayDisableLineView, exFourContinuousBackgroundView, exFourRoundBackgroundView, todayDot);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

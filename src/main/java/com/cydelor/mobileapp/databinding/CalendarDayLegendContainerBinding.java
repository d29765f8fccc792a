/*
 * Wraps the inflated calendar_day_legend_container layout in an object holding typed references to
 * its root LinearLayout and two child views. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first id it could not find.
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

public final class CalendarDayLegendContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayLegendLayout;

  @NonNull
  public final TextView monthInfoTextView;

  private CalendarDayLegendContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dayLegendLayout, @NonNull TextView monthInfoTextView) {
    this.rootView = rootView;
    this.dayLegendLayout = dayLegendLayout;
    this.monthInfoTextView = monthInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, which bind needs; with
    // true it would return parent. The parent is passed only so the root gets layout params that
    // suit it.
    View root = inflater.inflate(R.layout.calendar_day_legend_container, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.dayLegendLayout;
      LinearLayout dayLegendLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLegendLayout == null) {
        break missingId;
      }

      id = R.id.monthInfoTextView;
      TextView monthInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthInfoTextView == null) {
        break missingId;
      }

      // The cast runs only after every child has been found. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-view error.
      return new CalendarDayLegendContainerBinding((LinearLayout) rootView, dayLegendLayout,
          monthInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

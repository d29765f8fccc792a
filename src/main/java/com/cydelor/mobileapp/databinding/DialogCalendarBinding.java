/*
 * Binds a dialog layout rooted in a LinearLayout that holds a CalendarView, two month navigation
 * images, three TextViews and an included legend layout. bind resolves each child by ID in field
 * order. The legend is the one child not stored as a view; it is wrapped in its own
 * CalendarDayLegendContainerBinding, and that nested object is what the field holds. inflate
 * creates the tree and passes the root to bind, and any missing child stops construction with a
 * NullPointerException naming its resource.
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

import com.kizitonwose.calendar.view.CalendarView;
import com.cydelor.mobileapp.R;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final TextView currentMonthText;

  /**
   * Stores a nested binding object rather than a View; bind builds it from the view with ID
   * legendLayout.
   */
  @NonNull
  public final CalendarDayLegendContainerBinding legendLayout;

  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final ImageView prevMonthButton;

  @NonNull
  public final TextView searchHintTextView;

  private DialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView closeTextView,
      @NonNull TextView currentMonthText,
      @NonNull CalendarDayLegendContainerBinding legendLayout,
      @NonNull ImageView nextMonthButton, @NonNull ImageView prevMonthButton,
      @NonNull TextView searchHintTextView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.closeTextView = closeTextView;
    this.currentMonthText = currentMonthText;
    this.legendLayout = legendLayout;
    this.nextMonthButton = nextMonthButton;
    this.prevMonthButton = prevMonthButton;
    this.searchHintTextView = searchHintTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which is what bind
    // needs; attaching then happens by hand when asked.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.currentMonthText;
      TextView currentMonthText = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthText == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Looked up as a plain View because only its presence is checked here; the whole view is
      // handed to the nested bind below.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Runs as soon as the legend view is found, before nextMonthButton, prevMonthButton and
      // searchHintTextView are checked, so the nested bind happens even when one of those later
      // views turns out to be missing.
      CalendarDayLegendContainerBinding binding_legendLayout = CalendarDayLegendContainerBinding.bind(legendLayout);

      id = R.id.nextMonthButton;
      ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.prevMonthButton;
      ImageView prevMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthButton == null) {
        break missingId;
      }

      id = R.id.searchHintTextView;
      TextView searchHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchHintTextView == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw legend view.
      return new DialogCalendarBinding((LinearLayout) rootView, calendarView, closeTextView,
          currentMonthText, binding_legendLayout, nextMonthButton, prevMonthButton,
          searchHintTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

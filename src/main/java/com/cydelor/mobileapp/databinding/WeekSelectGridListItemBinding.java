/*
 * Binds the end date and week text views of one week-selection grid item to typed fields under a
 * LinearLayout root. Both inflate overloads end in bind, which checks the two ids in order and
 * throws with the first missing id's resource name.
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

public final class WeekSelectGridListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDateTextView;

  @NonNull
  public final TextView weekTextView;

  /**
   * Reached only from bind after both lookups succeed, so the fields are never null.
   */
  private WeekSelectGridListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endDateTextView, @NonNull TextView weekTextView) {
    this.rootView = rootView;
    this.endDateTextView = endDateTextView;
    this.weekTextView = weekTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekSelectGridListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekSelectGridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root for bind; parent, when
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.week_select_grid_list_item, parent, false);
    // Requires a non-null parent when true, since the view is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekSelectGridListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.endDateTextView;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.weekTextView;
      TextView weekTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new WeekSelectGridListItemBinding((LinearLayout) rootView, endDateTextView,
          weekTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

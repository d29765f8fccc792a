/*
 * Binds the layout_room_spinner layout, a LinearLayout root holding one TextView, so callers reach
 * that TextView through a field instead of repeated view lookups. Either inflate overload creates
 * the view tree and passes it to bind, which finds the child by id and builds the binding. bind
 * can also be called directly on a view inflated elsewhere.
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

public final class LayoutRoomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerNameTextView;

  /**
   * Private, so every instance comes from bind, which has already checked that the child view
   * exists.
   */
  private LayoutRoomSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerNameTextView) {
    this.rootView = rootView;
    this.spinnerNameTextView = spinnerNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when a parent is given, so the parent
    // only supplies layout params and the addView below does the attaching. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomSpinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.spinnerNameTextView;
      TextView spinnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutRoomSpinnerBinding((LinearLayout) rootView, spinnerNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the empty spinner layout, a LinearLayout root holding one spinner name text view. inflate
 * creates the tree and hands it to bind. bind finds spinnerNameTextView among the root's
 * descendants and throws a NullPointerException naming that id if it is absent.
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

public final class LayoutEmptySpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerNameTextView;

  private LayoutEmptySpinnerBinding(@NonNull LinearLayout rootView,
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
  public static LayoutEmptySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, so the spinner root itself is returned
    // and bound.
    View root = inflater.inflate(R.layout.layout_empty_spinner, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySpinnerBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // With a single lookup, any break means spinnerNameTextView was not found below the root. The
    // root view itself is not matched by this search.
    missingId: {
      id = R.id.spinnerNameTextView;
      TextView spinnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutEmptySpinnerBinding((LinearLayout) rootView, spinnerNameTextView);
    }
    // getResourceName converts the id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

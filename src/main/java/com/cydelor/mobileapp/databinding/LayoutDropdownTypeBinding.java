/*
 * Wraps the dropdown type layout: a LinearLayout root containing an inputTypeLayout, an EditText
 * and an error message text view. inflate builds the tree and calls bind. bind finds the three
 * children in the order error message, edit text, input layout, and throws a NullPointerException
 * naming the first one missing. The final fields let callers reach the input and error views
 * without repeated lookups.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutDropdownTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout inputTypeLayout;

  private LayoutDropdownTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessageTextView, @NonNull EditText inputEditText,
      @NonNull LinearLayout inputTypeLayout) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.inputEditText = inputEditText;
    this.inputTypeLayout = inputTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; placing getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching inside inflate would return the parent
    // rather than this root, so it is done separately below.
    View root = inflater.inflate(R.layout.layout_dropdown_type, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownTypeBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id is set before each search, so a break leaves it naming the failed view. If only
    // inputTypeLayout is absent, the first two lookups pass and the message names inputTypeLayout.
    missingId: {
      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      // The generic result is cast to EditText on assignment. A view of another class under this
      // id throws ClassCastException here instead of reaching the missing-view path.
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputTypeLayout;
      LinearLayout inputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout for the cast.
      return new LayoutDropdownTypeBinding((LinearLayout) rootView, errorMessageTextView,
          inputEditText, inputTypeLayout);
    }
    // The failing id is resolved to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the counted input layout: an EditText, an error TextView, an inner LinearLayout and two
 * further TextViews, inputTextSizeTextView and maxTextSizeTextView. inflate builds the tree and
 * passes it to bind. bind looks up the five children in a fixed order and builds the binding only
 * when all are found. Otherwise it throws, naming the first missing ID, so no binding exists with
 * a null field.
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

public final class LayoutInputTypeWithCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView inputTextSizeTextView;

  @NonNull
  public final LinearLayout inputTypeLayout;

  @NonNull
  public final TextView maxTextSizeTextView;

  private LayoutInputTypeWithCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessageTextView, @NonNull EditText inputEditText,
      @NonNull TextView inputTextSizeTextView, @NonNull LinearLayout inputTypeLayout,
      @NonNull TextView maxTextSizeTextView) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.inputEditText = inputEditText;
    this.inputTextSizeTextView = inputTextSizeTextView;
    this.inputTypeLayout = inputTypeLayout;
    this.maxTextSizeTextView = maxTextSizeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputTypeWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputTypeWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only, then attaches through addView when
    // asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_input_type_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputTypeWithCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // errorMessageTextView is tried first, so if it and maxTextSizeTextView are both missing, only
    // errorMessageTextView appears in the exception.
    missingId: {
      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      // The assignment casts the found view to EditText, so a view with this ID but of another
      // class throws ClassCastException here.
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputTextSizeTextView;
      TextView inputTextSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextSizeTextView == null) {
        break missingId;
      }

      id = R.id.inputTypeLayout;
      LinearLayout inputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeLayout == null) {
        break missingId;
      }

      id = R.id.maxTextSizeTextView;
      TextView maxTextSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxTextSizeTextView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException even when all
      // five children exist.
      return new LayoutInputTypeWithCountBinding((LinearLayout) rootView, errorMessageTextView,
          inputEditText, inputTextSizeTextView, inputTypeLayout, maxTextSizeTextView);
    }
    // Gives the name of the missing ID, for example
    // "com.cydelor.mobileapp:id/maxTextSizeTextView", in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the input field layout: a title and an error TextView, an EditText, a
 * right-hand TextView, two ImageViews and an inner LinearLayout. Both inflate overloads end in
 * bind. bind resolves the seven required children under the root in a fixed order. It either
 * returns a fully populated binding or throws on the first child it cannot find. Fields are final,
 * so a binding stays tied to the one view tree it was made from.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutInputTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final EditText inputEditText;

  /**
   * A LinearLayout found beneath the root, distinct from rootView, so it needs its own ID in the
   * layout.
   */
  @NonNull
  public final LinearLayout inputTypeLayout;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final ImageView showImageView;

  @NonNull
  public final TextView titleTextView;

  private LayoutInputTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteImageView,
      @NonNull TextView errorMessageTextView, @NonNull EditText inputEditText,
      @NonNull LinearLayout inputTypeLayout, @NonNull TextView rightTextView,
      @NonNull ImageView showImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.errorMessageTextView = errorMessageTextView;
    this.inputEditText = inputEditText;
    this.inputTypeLayout = inputTypeLayout;
    this.rightTextView = rightTextView;
    this.showImageView = showImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; addView attaches when asked and fails
    // with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_input_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // deleteImageView is tried first, so a layout lacking both it and titleTextView reports
    // deleteImageView, and titleTextView is never looked up.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      // The lookup result is cast to EditText by this assignment, so a view with this ID but of
      // another class ends in ClassCastException instead of the missing-view message.
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputTypeLayout;
      LinearLayout inputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeLayout == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.showImageView;
      ImageView showImageView = ViewBindings.findChildViewById(rootView, id);
      if (showImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root fails here with ClassCastException.
      return new LayoutInputTypeBinding((LinearLayout) rootView, deleteImageView, errorMessageTextView,
          inputEditText, inputTypeLayout, rightTextView, showImageView, titleTextView);
    }
    // Reports the missing child by resource name, for example
    // "com.cydelor.mobileapp:id/inputEditText", instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

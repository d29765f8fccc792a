/*
 * Binds the multiline input layout and exposes its EditText, a delete ImageView, an error TextView
 * and an inner LinearLayout. inflate produces the tree and passes it to bind. bind resolves the
 * four children in turn and throws on the first absence, so a returned binding has every field
 * set. Its IDs match four used by the single-line input binding, but each binding searches only
 * its own tree, so the shared names do not mix the two.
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

public final class LayoutInputTypeMultilineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout inputTypeLayout;

  private LayoutInputTypeMultilineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull TextView errorMessageTextView,
      @NonNull EditText inputEditText, @NonNull LinearLayout inputTypeLayout) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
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
  public static LayoutInputTypeMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputTypeMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here; attaching is left to addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_type_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputTypeMultilineBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Order decides what is reported: with inputEditText and inputTypeLayout both absent, id is
    // R.id.inputEditText when the block is left.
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
      // A view with this ID that is not an EditText fails this assignment with ClassCastException
      // rather than reaching the break.
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputTypeLayout;
      LinearLayout inputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new LayoutInputTypeMultilineBinding((LinearLayout) rootView, deleteImageView,
          errorMessageTextView, inputEditText, inputTypeLayout);
    }
    // Resource name such as "com.cydelor.mobileapp:id/deleteImageView" identifies the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

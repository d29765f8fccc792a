/*
 * Wraps the option-select row so callers reach its name text and check image as typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree from
 * layout_option_select_item and hands it to bind, which resolves both children before returning an
 * immutable holder whose getRoot is the outer LinearLayout.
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

import com.cydelor.mobileapp.R;

public final class LayoutOptionSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView optionCheckImageView;

  private LayoutOptionSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView, @NonNull ImageView optionCheckImageView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.optionCheckImageView = optionCheckImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but it returns the
    // new row itself rather than the parent, so bind receives the right root; the row is attached
    // on the next line only when asked.
    View root = inflater.inflate(R.layout.layout_option_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionSelectItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Lookups run in field order and stop at the first absent child: if the name view is found but
    // the check image is not, id still holds R.id.optionCheckImageView and the exception names
    // that resource.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.optionCheckImageView;
      ImageView optionCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckImageView == null) {
        break missingId;
      }

      return new LayoutOptionSelectItemBinding((LinearLayout) rootView, nameTextView,
          optionCheckImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

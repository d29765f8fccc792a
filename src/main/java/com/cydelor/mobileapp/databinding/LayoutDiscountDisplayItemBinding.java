/*
 * Holds the condition and discount text views of the discount display item layout under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up conditionTextView, then
 * discountTextView, and throws a NullPointerException naming the first one missing.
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

public final class LayoutDiscountDisplayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionTextView;

  @NonNull
  public final TextView discountTextView;

  private LayoutDiscountDisplayItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionTextView, @NonNull TextView discountTextView) {
    this.rootView = rootView;
    this.conditionTextView = conditionTextView;
    this.discountTextView = discountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching inside inflate would return the parent
    // instead of this item root.
    View root = inflater.inflate(R.layout.layout_discount_display_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountDisplayItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id tracks the current lookup. If conditionTextView is present but discountTextView is not,
    // id holds R.id.discountTextView when the break runs, and the message names that view.
    missingId: {
      id = R.id.conditionTextView;
      TextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout for the cast.
      return new LayoutDiscountDisplayItemBinding((LinearLayout) rootView, conditionTextView,
          discountTextView);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

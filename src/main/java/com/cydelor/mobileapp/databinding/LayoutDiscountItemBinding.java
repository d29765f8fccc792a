/*
 * Gives typed access to the discount item layout: a LinearLayout root with condition, delete and
 * discount text views and a topLine view. inflate produces the view tree and passes it to bind.
 * bind requires all four children, searched in that order, and throws a NullPointerException
 * naming the first one absent.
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

public final class LayoutDiscountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionTextView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final View topLine;

  private LayoutDiscountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionTextView, @NonNull TextView deleteTextView,
      @NonNull TextView discountTextView, @NonNull View topLine) {
    this.rootView = rootView;
    this.conditionTextView = conditionTextView;
    this.deleteTextView = deleteTextView;
    this.discountTextView = discountTextView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attaching stays off so the item
    // root, not the parent, comes back.
    View root = inflater.inflate(R.layout.layout_discount_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id is assigned before each search, so after a break it names the missing view. With
    // deleteTextView and topLine both absent, only deleteTextView is reported because the search
    // stops there.
    missingId: {
      id = R.id.conditionTextView;
      TextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextView == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      // topLine is looked up as a plain View, so it only has to exist; any view class under this
      // id passes.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires a LinearLayout root.
      return new LayoutDiscountItemBinding((LinearLayout) rootView, conditionTextView,
          deleteTextView, discountTextView, topLine);
    }
    // The numeric id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

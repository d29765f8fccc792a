/*
 * Binds the frequency_child_item layout, exposing its bottomLineView and
 * frequencymentChildTextView as final fields. inflate builds the tree and passes it to bind. bind
 * looks up both IDs in order, throws on the first one missing, and only then builds the binding
 * around the root LinearLayout.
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

public final class FrequencyChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class at this ID is accepted and no ClassCastException can
   * arise from it.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TextView frequencymentChildTextView;

  /**
   * Private, so every instance comes from bind, which has already confirmed that both children
   * exist.
   */
  private FrequencyChildItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLineView,
      @NonNull TextView frequencymentChildTextView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.frequencymentChildTextView = frequencymentChildTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequencyChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequencyChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the item root, which bind
    // requires. An item inflated with a parent but not attached still gets layout params from that
    // parent.
    View root = inflater.inflate(R.layout.frequency_child_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequencyChildItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // bottomLineView is checked first, so if both views are missing, it is the one named in the
      // exception.
      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.frequencymentChildTextView;
      TextView frequencymentChildTextView = ViewBindings.findChildViewById(rootView, id);
      if (frequencymentChildTextView == null) {
        break missingId;
      }

      return new FrequencyChildItemBinding((LinearLayout) rootView, bottomLineView,
          frequencymentChildTextView);
    }
    // Yields e.g. "com.cydelor.mobileapp:id/bottomLineView" if that view is absent. The root is
    // cast to LinearLayout only after both lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

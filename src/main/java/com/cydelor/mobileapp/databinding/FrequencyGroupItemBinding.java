/*
 * Binds the frequency_group_item layout, whose only required child is frequencymentGroupTextView,
 * inside a root FrameLayout. inflate builds the tree and calls bind. bind looks up the single ID
 * and either returns a binding or throws naming that ID.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FrequencyGroupItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's root element must be that class or a
   * subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView frequencymentGroupTextView;

  private FrequencyGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView frequencymentGroupTextView) {
    this.rootView = rootView;
    this.frequencymentGroupTextView = frequencymentGroupTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequencyGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequencyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, rather than the parent, reaches bind. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.frequency_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequencyGroupItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // With a single lookup, the only failure this block can report is frequencymentGroupTextView.
    missingId: {
      id = R.id.frequencymentGroupTextView;
      TextView frequencymentGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (frequencymentGroupTextView == null) {
        break missingId;
      }

      // The root is cast only after the text view was found, so a missing child is reported ahead
      // of a wrong root type.
      return new FrequencyGroupItemBinding((FrameLayout) rootView, frequencymentGroupTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the sole signal of a missing view; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

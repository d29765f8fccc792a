/*
 * Wraps an inflated item layout whose root is a LinearLayout and which holds two image-and-text
 * pairs, giving typed access to those four children. Either inflate overload builds the view tree
 * from the layout resource and passes its root to bind; bind alone suits a tree that already
 * exists. bind checks every required child before it constructs the binding, so a returned
 * instance never has a null field, and a missing child ends in a NullPointerException naming its
 * resource id.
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

public final class LayoutBasicOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView basicOption1ImageView;

  @NonNull
  public final TextView basicOption1TextView;

  @NonNull
  public final ImageView basicOption2ImageView;

  @NonNull
  public final TextView basicOption2TextView;

  private LayoutBasicOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView basicOption1ImageView, @NonNull TextView basicOption1TextView,
      @NonNull ImageView basicOption2ImageView, @NonNull TextView basicOption2TextView) {
    this.rootView = rootView;
    this.basicOption1ImageView = basicOption1ImageView;
    this.basicOption1TextView = basicOption1TextView;
    this.basicOption2ImageView = basicOption2ImageView;
    this.basicOption2TextView = basicOption2TextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; attaching
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_basic_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasicOptionItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.basicOption1ImageView;
      ImageView basicOption1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (basicOption1ImageView == null) {
        break missingId;
      }

      id = R.id.basicOption1TextView;
      TextView basicOption1TextView = ViewBindings.findChildViewById(rootView, id);
      if (basicOption1TextView == null) {
        break missingId;
      }

      id = R.id.basicOption2ImageView;
      ImageView basicOption2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (basicOption2ImageView == null) {
        break missingId;
      }

      id = R.id.basicOption2TextView;
      TextView basicOption2TextView = ViewBindings.findChildViewById(rootView, id);
      if (basicOption2TextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new LayoutBasicOptionItemBinding((LinearLayout) rootView, basicOption1ImageView,
          basicOption1TextView, basicOption2ImageView, basicOption2TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

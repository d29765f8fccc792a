/*
 * Holds the three option text views of layout_other_option_item under a LinearLayout root. Both
 * inflate overloads create the row and pass it to bind, which must find every child before the
 * constructor runs, so a returned binding never carries a null field; getRoot gives the row for
 * adding to a container.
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

public final class LayoutOtherOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView option1TextView;

  @NonNull
  public final TextView option2TextView;

  @NonNull
  public final TextView option3TextView;

  private LayoutOtherOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView option1TextView, @NonNull TextView option2TextView,
      @NonNull TextView option3TextView) {
    this.rootView = rootView;
    this.option1TextView = option1TextView;
    this.option2TextView = option2TextView;
    this.option3TextView = option3TextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params keeps the returned view as the row itself; the
    // explicit addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_other_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherOptionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The ids are checked in order 1, 2, 3; with option1 and option3 present but option2 missing,
    // the break leaves id at R.id.option2TextView and option3 is never looked up.
    missingId: {
      id = R.id.option1TextView;
      TextView option1TextView = ViewBindings.findChildViewById(rootView, id);
      if (option1TextView == null) {
        break missingId;
      }

      id = R.id.option2TextView;
      TextView option2TextView = ViewBindings.findChildViewById(rootView, id);
      if (option2TextView == null) {
        break missingId;
      }

      id = R.id.option3TextView;
      TextView option3TextView = ViewBindings.findChildViewById(rootView, id);
      if (option3TextView == null) {
        break missingId;
      }

      return new LayoutOtherOptionItemBinding((LinearLayout) rootView, option1TextView,
          option2TextView, option3TextView);
    }
    // The resource name turns the integer id into readable text for the message, so the failure
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

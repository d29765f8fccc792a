/*
 * Binds the empty_custom_callout_balloon layout, whose LinearLayout root is the only view this
 * binding keeps. inflate builds the tree and bind wraps its root without looking up any child ids.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydelor.mobileapp.R;

public final class EmptyCustomCalloutBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyCustomCalloutBalloonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCustomCalloutBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCustomCalloutBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_custom_callout_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCustomCalloutBalloonBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so nothing else would touch rootView before the cast. This check
    // is what turns a null root into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyCustomCalloutBalloonBinding((LinearLayout) rootView);
  }
}

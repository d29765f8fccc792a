/*
 * Binds the connected house list item layout, whose root is itself a ConnectedHouseLayout. bind
 * searches for no child: after a null check, the one root view serves both as getRoot() and as the
 * connectableHouseLayout field.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.ConnectedHouseLayout;

public final class LayoutConnectedHouseListItemBinding implements ViewBinding {
  @NonNull
  private final ConnectedHouseLayout rootView;

  @NonNull
  public final ConnectedHouseLayout connectableHouseLayout;

  private LayoutConnectedHouseListItemBinding(@NonNull ConnectedHouseLayout rootView,
      @NonNull ConnectedHouseLayout connectableHouseLayout) {
    this.rootView = rootView;
    this.connectableHouseLayout = connectableHouseLayout;
  }

  @Override
  @NonNull
  public ConnectedHouseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectedHouseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectedHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_connected_house_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectedHouseListItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no child lookup afterwards that would reject a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the named view, so this field and getRoot() return the same object. A
    // root of any other class throws ClassCastException here.
    ConnectedHouseLayout connectableHouseLayout = (ConnectedHouseLayout) rootView;

    return new LayoutConnectedHouseListItemBinding((ConnectedHouseLayout) rootView,
        connectableHouseLayout);
  }
}

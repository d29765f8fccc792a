/*
 * Binds layout_banner_item, whose root element is a single ImageView. inflate builds the view and
 * passes it to bind. bind casts the root and stores it in both rootView and layoutImageview, so
 * the two fields name the same object.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydelor.mobileapp.R;

public final class LayoutBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView layoutImageview;

  private LayoutBannerItemBinding(@NonNull ImageView rootView, @NonNull ImageView layoutImageview) {
    this.rootView = rootView;
    this.layoutImageview = layoutImageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerItemBinding bind(@NonNull View rootView) {
    // Casting null would not fail in Java, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here; with no children to find, no
    // missing-ID error can occur.
    ImageView layoutImageview = (ImageView) rootView;

    // Passes the same reference twice, so getRoot and layoutImageview return one identical view.
    return new LayoutBannerItemBinding((ImageView) rootView, layoutImageview);
  }
}

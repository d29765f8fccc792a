/*
 * Wraps the one-ImageView layout of a house image pager item; inflate builds the view and bind
 * wraps it without any child lookup.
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

public final class LayoutHouseImagePagerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView layoutImageview;

  private LayoutHouseImagePagerItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView layoutImageview) {
    this.rootView = rootView;
    this.layoutImageview = layoutImageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseImagePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseImagePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_house_image_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseImagePagerItemBinding bind(@NonNull View rootView) {
    // Checked by hand because, with no child lookup, nothing else below would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is its root, so layoutImageview and rootView are the same ImageView;
    // a root of any other type fails this cast.
    ImageView layoutImageview = (ImageView) rootView;

    return new LayoutHouseImagePagerItemBinding((ImageView) rootView, layoutImageview);
  }
}

/*
 * Binds layout_album_show, whose root element is itself the ZoomInOutImageView, so no child lookup
 * is needed. inflate builds the view and passes it to bind. bind casts the root and stores it
 * twice, so rootView and layoutImageview refer to the same object.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.ZoomInOutImageView;

public final class LayoutAlbumShowBinding implements ViewBinding {
  @NonNull
  private final ZoomInOutImageView rootView;

  @NonNull
  public final ZoomInOutImageView layoutImageview;

  private LayoutAlbumShowBinding(@NonNull ZoomInOutImageView rootView,
      @NonNull ZoomInOutImageView layoutImageview) {
    this.rootView = rootView;
    this.layoutImageview = layoutImageview;
  }

  @Override
  @NonNull
  public ZoomInOutImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_album_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumShowBinding bind(@NonNull View rootView) {
    // An explicit check, since the annotation is not enforced at run time. Casting null never
    // fails, so without this check a null would slip through and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. There is no missing-ID path,
    // because the root is the only view involved.
    ZoomInOutImageView layoutImageview = (ZoomInOutImageView) rootView;

    // Both constructor arguments are the same reference; changing the image through either field
    // affects one view.
    return new LayoutAlbumShowBinding((ZoomInOutImageView) rootView, layoutImageview);
  }
}

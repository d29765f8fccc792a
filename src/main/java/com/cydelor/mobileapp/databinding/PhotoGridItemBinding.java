/*
 * Binds the photo_grid_item layout, whose root is a RadiusFrameLayout holding a photo image, a
 * delete image and a main-image mark text. inflate builds the tree and hands it to bind. bind
 * resolves the three children by id in order and stops at the first one that is missing.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class PhotoGridItemBinding implements ViewBinding {
  @NonNull
  private final RadiusFrameLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView mainImageMarkTextView;

  @NonNull
  public final ImageView photoImageView;

  /**
   * Only bind calls this, after confirming that every view is present.
   */
  private PhotoGridItemBinding(@NonNull RadiusFrameLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull TextView mainImageMarkTextView,
      @NonNull ImageView photoImageView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.mainImageMarkTextView = mainImageMarkTextView;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public RadiusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, sets layout params only. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // Lookups run deleteImageView, then mainImageMarkTextView, then photoImageView. If the first
    // two are found but photoImageView is not, id is left as R.id.photoImageView and that name
    // appears in the error.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.mainImageMarkTextView;
      TextView mainImageMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageMarkTextView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // The root must be a RadiusFrameLayout; otherwise this cast throws ClassCastException.
      return new PhotoGridItemBinding((RadiusFrameLayout) rootView, deleteImageView,
          mainImageMarkTextView, photoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

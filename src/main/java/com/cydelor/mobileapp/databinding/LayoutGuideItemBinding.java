/*
 * Binds layout_guide_item, a RadiusFrameLayout root with a single ImageView below it. inflate
 * creates the root, and bind looks up guideImageView, returning the binding or throwing a
 * NullPointerException whose message names the id when the image view is absent.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class LayoutGuideItemBinding implements ViewBinding {
  @NonNull
  private final RadiusFrameLayout rootView;

  @NonNull
  public final ImageView guideImageView;

  private LayoutGuideItemBinding(@NonNull RadiusFrameLayout rootView,
      @NonNull ImageView guideImageView) {
    this.rootView = rootView;
    this.guideImageView = guideImageView;
  }

  @Override
  @NonNull
  public RadiusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself. Attaching is done by addView
    // only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideItemBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the shared error below.
    int id;
    missingId: {
      id = R.id.guideImageView;
      ImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RadiusFrameLayout.
      return new LayoutGuideItemBinding((RadiusFrameLayout) rootView, guideImageView);
    }
    // With a single lookup, reaching here always means guideImageView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

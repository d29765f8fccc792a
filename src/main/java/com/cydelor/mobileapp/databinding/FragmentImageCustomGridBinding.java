/*
 * Holds typed references to the two required child views of the fragment_image_custom_grid layout
 * under a LinearLayout root; one of them is a grid widget from the asymmetricgridview library.
 * inflate creates the tree without attaching it, adds it to parent on request, and passes it to
 * bind. bind looks up both children and throws on the first one missing.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridView;
import com.cydelor.mobileapp.R;

public final class FragmentImageCustomGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final AsymmetricGridView listView;

  private FragmentImageCustomGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull AsymmetricGridView listView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCustomGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCustomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_custom_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCustomGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // backImageView is checked before listView, so when both are absent the exception names
    // backImageView.
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.listView;
      AsymmetricGridView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though both
      // lookups succeeded.
      return new FragmentImageCustomGridBinding((LinearLayout) rootView, backImageView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the one id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

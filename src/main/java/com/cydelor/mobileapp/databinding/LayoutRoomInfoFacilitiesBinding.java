/*
 * Binds the layout_room_info_facilities layout to nine typed child views: LinearLayouts and
 * TextViews named for basic, convenience and additional options, a photo-add LinearLayout, a
 * RecyclerView and a description TextView. inflate builds the hierarchy and hands its root to
 * bind. bind looks each id up in alphabetical order and throws on the first one it cannot find, so
 * only a full set reaches the private constructor and no field is null.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutRoomInfoFacilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalOptionLayout;

  @NonNull
  public final TextView additionalOptionSelectedCountTextView;

  @NonNull
  public final LinearLayout basicOptionLayout;

  @NonNull
  public final TextView basicOptionSelectedCountTextView;

  @NonNull
  public final LinearLayout convenienceOptionLayout;

  @NonNull
  public final TextView convenienceOptionSelectedCountTextView;

  @NonNull
  public final LinearLayout photoAddLayout;

  /**
   * Bound only as a view; nothing here sets an adapter or layout manager, so a caller must supply
   * both before it shows any items.
   */
  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView roomPhotoDescriptionTextView;

  /**
   * Private; bind is its only caller and passes views already checked for null, in the same order
   * as the lookups.
   */
  private LayoutRoomInfoFacilitiesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalOptionLayout,
      @NonNull TextView additionalOptionSelectedCountTextView,
      @NonNull LinearLayout basicOptionLayout, @NonNull TextView basicOptionSelectedCountTextView,
      @NonNull LinearLayout convenienceOptionLayout,
      @NonNull TextView convenienceOptionSelectedCountTextView,
      @NonNull LinearLayout photoAddLayout, @NonNull RecyclerView photoRecyclerView,
      @NonNull TextView roomPhotoDescriptionTextView) {
    this.rootView = rootView;
    this.additionalOptionLayout = additionalOptionLayout;
    this.additionalOptionSelectedCountTextView = additionalOptionSelectedCountTextView;
    this.basicOptionLayout = basicOptionLayout;
    this.basicOptionSelectedCountTextView = basicOptionSelectedCountTextView;
    this.convenienceOptionLayout = convenienceOptionLayout;
    this.convenienceOptionSelectedCountTextView = convenienceOptionSelectedCountTextView;
    this.photoAddLayout = photoAddLayout;
    this.photoRecyclerView = photoRecyclerView;
    this.roomPhotoDescriptionTextView = roomPhotoDescriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from XML until it is added to a
   * container.
   */
  @NonNull
  public static LayoutRoomInfoFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomInfoFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not parent. When attaching is
    // requested, it happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_info_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout whose descendants hold all nine ids. Otherwise it
   * throws NullPointerException for the first missing id, or ClassCastException when a view or the
   * root has the wrong type.
   */
  @NonNull
  public static LayoutRoomInfoFacilitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so the error path after the block can name it. For example, if
    // only photoRecyclerView is absent, the seven earlier lookups pass and the message ends with
    // package:id/photoRecyclerView.
    missingId: {
      id = R.id.additionalOptionLayout;
      LinearLayout additionalOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalOptionLayout == null) {
        break missingId;
      }

      id = R.id.additionalOptionSelectedCountTextView;
      TextView additionalOptionSelectedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalOptionSelectedCountTextView == null) {
        break missingId;
      }

      id = R.id.basicOptionLayout;
      LinearLayout basicOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicOptionLayout == null) {
        break missingId;
      }

      id = R.id.basicOptionSelectedCountTextView;
      TextView basicOptionSelectedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (basicOptionSelectedCountTextView == null) {
        break missingId;
      }

      id = R.id.convenienceOptionLayout;
      LinearLayout convenienceOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (convenienceOptionLayout == null) {
        break missingId;
      }

      id = R.id.convenienceOptionSelectedCountTextView;
      TextView convenienceOptionSelectedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (convenienceOptionSelectedCountTextView == null) {
        break missingId;
      }

      id = R.id.photoAddLayout;
      LinearLayout photoAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAddLayout == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.roomPhotoDescriptionTextView;
      TextView roomPhotoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomPhotoDescriptionTextView == null) {
        break missingId;
      }

      return new LayoutRoomInfoFacilitiesBinding((LinearLayout) rootView, additionalOptionLayout,
          additionalOptionSelectedCountTextView, basicOptionLayout,
          basicOptionSelectedCountTextView, convenienceOptionLayout,
          convenienceOptionSelectedCountTextView, photoAddLayout, photoRecyclerView,
          roomPhotoDescriptionTextView);
    }
    // Only reached through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

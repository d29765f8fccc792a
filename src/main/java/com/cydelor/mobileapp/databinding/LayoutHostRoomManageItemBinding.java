/*
 * Holds typed references to the views of the host room management item layout, so callers need not
 * look each one up by ID. Either inflate overload turns the layout into a view tree and hands its
 * root to bind. bind can also be called directly on a view inflated elsewhere. bind finds thirteen
 * required children and builds the instance through the private constructor. Every field is final
 * and set once, so a binding stays tied to the one tree it was created from. A missing child stops
 * construction with an exception naming that child's ID.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutHostRoomManageItemBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; getRoot returns it, and every public field below is
   * a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyTextView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final LinearLayout firstButtonLayout;

  @NonNull
  public final LinearLayout manageScheduleLayout;

  @NonNull
  public final LinearLayout openSettingLayout;

  @NonNull
  public final TextView previewTextView;

  @NonNull
  public final TextView requestReviewTextView;

  @NonNull
  public final TextView roomAddressTextView;

  @NonNull
  public final ImageView roomImageView;

  @NonNull
  public final TextView roomNameTextView;

  @NonNull
  public final TextView roomStateTextView;

  @NonNull
  public final FrameLayout topFuntionLayout;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null before calling this.
   */
  private LayoutHostRoomManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyTextView, @NonNull TextView deleteTextView,
      @NonNull TextView editTextView, @NonNull LinearLayout firstButtonLayout,
      @NonNull LinearLayout manageScheduleLayout, @NonNull LinearLayout openSettingLayout,
      @NonNull TextView previewTextView, @NonNull TextView requestReviewTextView,
      @NonNull TextView roomAddressTextView, @NonNull ImageView roomImageView,
      @NonNull TextView roomNameTextView, @NonNull TextView roomStateTextView,
      @NonNull FrameLayout topFuntionLayout) {
    this.rootView = rootView;
    this.copyTextView = copyTextView;
    this.deleteTextView = deleteTextView;
    this.editTextView = editTextView;
    this.firstButtonLayout = firstButtonLayout;
    this.manageScheduleLayout = manageScheduleLayout;
    this.openSettingLayout = openSettingLayout;
    this.previewTextView = previewTextView;
    this.requestReviewTextView = requestReviewTextView;
    this.roomAddressTextView = roomAddressTextView;
    this.roomImageView = roomImageView;
    this.roomNameTextView = roomNameTextView;
    this.roomStateTextView = roomStateTextView;
    this.topFuntionLayout = topFuntionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHostRoomManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHostRoomManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only borrows parent for layout parameters
    // and the addView below does the attaching; with attachToParent true the parent must be
    // non-null, or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_host_room_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHostRoomManageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if both copyTextView and
    // deleteTextView are absent, id still holds R.id.copyTextView when the block is left, so only
    // that one is reported.
    missingId: {
      id = R.id.copyTextView;
      // findChildViewById searches the descendants of rootView and yields null when none has this
      // ID; a view with the ID but of another class fails with ClassCastException at this
      // assignment instead.
      TextView copyTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.firstButtonLayout;
      LinearLayout firstButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonLayout == null) {
        break missingId;
      }

      id = R.id.manageScheduleLayout;
      LinearLayout manageScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageScheduleLayout == null) {
        break missingId;
      }

      id = R.id.openSettingLayout;
      LinearLayout openSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (openSettingLayout == null) {
        break missingId;
      }

      id = R.id.previewTextView;
      TextView previewTextView = ViewBindings.findChildViewById(rootView, id);
      if (previewTextView == null) {
        break missingId;
      }

      id = R.id.requestReviewTextView;
      TextView requestReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestReviewTextView == null) {
        break missingId;
      }

      id = R.id.roomAddressTextView;
      TextView roomAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomAddressTextView == null) {
        break missingId;
      }

      id = R.id.roomImageView;
      ImageView roomImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomImageView == null) {
        break missingId;
      }

      id = R.id.roomNameTextView;
      TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTextView == null) {
        break missingId;
      }

      id = R.id.roomStateTextView;
      TextView roomStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomStateTextView == null) {
        break missingId;
      }

      id = R.id.topFuntionLayout;
      FrameLayout topFuntionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFuntionLayout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; another root type fails here with
      // ClassCastException even after every child was found.
      return new LayoutHostRoomManageItemBinding((LinearLayout) rootView, copyTextView, deleteTextView,
          editTextView, firstButtonLayout, manageScheduleLayout, openSettingLayout, previewTextView,
          requestReviewTextView, roomAddressTextView, roomImageView, roomNameTextView,
          roomStateTextView, topFuntionLayout);
    }
    // Turns the numeric ID into its resource name, such as
    // "com.cydelor.mobileapp:id/copyTextView", so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, since the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

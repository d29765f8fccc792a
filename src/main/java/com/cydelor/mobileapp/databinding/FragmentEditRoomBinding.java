/*
 * Binds the edit-room layout, a LinearLayout root with a back control, a title, four step text
 * views, contentsScrollView, contentsLayout, bottomButtonLayout, left and right button text views
 * and a plain View named leftButtonGab. inflate creates the tree from the layout resource and
 * passes its root to bind. bind looks each of the twelve ids up beneath the root in field order
 * and returns a binding only when all twelve are found; otherwise it throws naming the first
 * missing id.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

/**
 * The private constructor stores references exactly as bind found them. Any change to the layout's
 * ids or element types therefore has to be mirrored in the fields, the constructor and bind
 * together.
 */
public final class FragmentEditRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final TextView basicInformationStepTextView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * contentsLayout and contentsScrollView are separate fields found by their own ids, and bind
   * requires both whatever their nesting in the layout.
   */
  @NonNull
  public final FrameLayout contentsLayout;

  @NonNull
  public final NestedScrollView contentsScrollView;

  @NonNull
  public final TextView costSettingStepTextView;

  @NonNull
  public final TextView facilitiesSettingStepTextView;

  /**
   * Declared as plain View, so bind accepts any element class carrying this id.
   */
  @NonNull
  public final View leftButtonGab;

  @NonNull
  public final TextView leftButtonTextView;

  @NonNull
  public final TextView rightButtonTextView;

  @NonNull
  public final TextView roomIntroduceStepTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentEditRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull TextView basicInformationStepTextView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull FrameLayout contentsLayout,
      @NonNull NestedScrollView contentsScrollView, @NonNull TextView costSettingStepTextView,
      @NonNull TextView facilitiesSettingStepTextView, @NonNull View leftButtonGab,
      @NonNull TextView leftButtonTextView, @NonNull TextView rightButtonTextView,
      @NonNull TextView roomIntroduceStepTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.basicInformationStepTextView = basicInformationStepTextView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.contentsLayout = contentsLayout;
    this.contentsScrollView = contentsScrollView;
    this.costSettingStepTextView = costSettingStepTextView;
    this.facilitiesSettingStepTextView = facilitiesSettingStepTextView;
    this.leftButtonGab = leftButtonGab;
    this.leftButtonTextView = leftButtonTextView;
    this.rightButtonTextView = rightButtonTextView;
    this.roomIntroduceStepTextView = roomIntroduceStepTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the same LinearLayout bind received; the covariant return saves callers a cast from
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_edit_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id first. For example, a layout without costSettingStepTextView passes
      // the first five checks and then reports that id.
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.basicInformationStepTextView;
      TextView basicInformationStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (basicInformationStepTextView == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.contentsLayout;
      FrameLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.contentsScrollView;
      NestedScrollView contentsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentsScrollView == null) {
        break missingId;
      }

      id = R.id.costSettingStepTextView;
      TextView costSettingStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (costSettingStepTextView == null) {
        break missingId;
      }

      id = R.id.facilitiesSettingStepTextView;
      TextView facilitiesSettingStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesSettingStepTextView == null) {
        break missingId;
      }

      id = R.id.leftButtonGab;
      View leftButtonGab = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonGab == null) {
        break missingId;
      }

      id = R.id.leftButtonTextView;
      TextView leftButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonTextView == null) {
        break missingId;
      }

      id = R.id.rightButtonTextView;
      TextView rightButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonTextView == null) {
        break missingId;
      }

      id = R.id.roomIntroduceStepTextView;
      TextView roomIntroduceStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomIntroduceStepTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the LinearLayout cast can still
      // fail if the root element is of another type.
      return new FragmentEditRoomBinding((LinearLayout) rootView, backImageView,
          basicInformationStepTextView, bottomButtonLayout, contentsLayout, contentsScrollView,
          costSettingStepTextView, facilitiesSettingStepTextView, leftButtonGab, leftButtonTextView,
          rightButtonTextView, roomIntroduceStepTextView, titleTextView);
    }
    // The numeric id is resolved to its resource name only on this failure path, so the message
    // names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

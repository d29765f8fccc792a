/*
 * Binds the layout_room_info_introduce layout to four InputTypeWithCountLayout children under a
 * LinearLayout root. inflate builds the hierarchy and passes its root to bind. bind finds each
 * child by id and throws NullPointerException naming the first id it cannot find, so an instance
 * exists only when all four are present.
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

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.InputTypeWithCountLayout;

public final class LayoutRoomInfoIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputTypeWithCountLayout additionalDescriptionInputTypeLayout;

  @NonNull
  public final InputTypeWithCountLayout roomInfoInputTypeLayout;

  @NonNull
  public final InputTypeWithCountLayout roomUseMethodInputTypeLayout;

  @NonNull
  public final InputTypeWithCountLayout transportationInputTypeLayout;

  /**
   * Private; bind is the only caller. All four parameters share one type, so swapping two
   * arguments here would still compile but bind the wrong views.
   */
  private LayoutRoomInfoIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull InputTypeWithCountLayout additionalDescriptionInputTypeLayout,
      @NonNull InputTypeWithCountLayout roomInfoInputTypeLayout,
      @NonNull InputTypeWithCountLayout roomUseMethodInputTypeLayout,
      @NonNull InputTypeWithCountLayout transportationInputTypeLayout) {
    this.rootView = rootView;
    this.additionalDescriptionInputTypeLayout = additionalDescriptionInputTypeLayout;
    this.roomInfoInputTypeLayout = roomInfoInputTypeLayout;
    this.roomUseMethodInputTypeLayout = roomUseMethodInputTypeLayout;
    this.transportationInputTypeLayout = transportationInputTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The result is detached, and its root has no
   * layout params from a parent.
   */
  @NonNull
  public static LayoutRoomInfoIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomInfoIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_room_info_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any view whose root is a LinearLayout containing these four ids. A root of another type
   * passes every lookup and then throws ClassCastException at the constructor call.
   */
  @NonNull
  public static LayoutRoomInfoIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order. If roomInfoInputTypeLayout and
    // transportationInputTypeLayout are both missing, only roomInfoInputTypeLayout is named,
    // because its break comes first.
    missingId: {
      id = R.id.additionalDescriptionInputTypeLayout;
      InputTypeWithCountLayout additionalDescriptionInputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalDescriptionInputTypeLayout == null) {
        break missingId;
      }

      id = R.id.roomInfoInputTypeLayout;
      InputTypeWithCountLayout roomInfoInputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoInputTypeLayout == null) {
        break missingId;
      }

      id = R.id.roomUseMethodInputTypeLayout;
      InputTypeWithCountLayout roomUseMethodInputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomUseMethodInputTypeLayout == null) {
        break missingId;
      }

      id = R.id.transportationInputTypeLayout;
      InputTypeWithCountLayout transportationInputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportationInputTypeLayout == null) {
        break missingId;
      }

      return new LayoutRoomInfoIntroduceBinding((LinearLayout) rootView,
          additionalDescriptionInputTypeLayout, roomInfoInputTypeLayout,
          roomUseMethodInputTypeLayout, transportationInputTypeLayout);
    }
    // id still holds the failing lookup, and getResourceName renders it as package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

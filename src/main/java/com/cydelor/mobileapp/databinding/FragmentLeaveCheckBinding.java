/*
 * Holds typed references to the six child views of the fragment_leave_check layout, so callers
 * need no lookups by id. A caller either uses inflate, which builds the view tree from the layout
 * and then hands it to bind, or calls bind on a tree it already has. bind checks that each
 * required child exists before it builds the holder, and getRoot returns the top LinearLayout for
 * the fragment to show.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentLeaveCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final TextView leaveButton;

  @NonNull
  public final TextView leaveDelayTextView;

  @NonNull
  public final LinearLayout leaveInfoCheckLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Private, so every instance comes from bind, which has already confirmed that all six views are
   * non-null.
   */
  private FragmentLeaveCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull TextView leaveButton,
      @NonNull TextView leaveDelayTextView, @NonNull LinearLayout leaveInfoCheckLayout,
      @NonNull FrameLayout titleLayout, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.leaveButton = leaveButton;
    this.leaveDelayTextView = leaveDelayTextView;
    this.leaveInfoCheckLayout = leaveInfoCheckLayout;
    this.titleLayout = titleLayout;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still supplies layout params for
    // the root, the separate addView below does the attaching, and bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_leave_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveCheckBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.leaveButton;
      TextView leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.leaveDelayTextView;
      TextView leaveDelayTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveDelayTextView == null) {
        break missingId;
      }

      id = R.id.leaveInfoCheckLayout;
      LinearLayout leaveInfoCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoCheckLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLeaveCheckBinding((LinearLayout) rootView, backImageView, leaveButton,
          leaveDelayTextView, leaveInfoCheckLayout, titleLayout, userNameTextView);
    }
    // Reached only after a break, when id holds the first missing view. For example, if
    // leaveButton is absent, backImageView passes and id is R.id.leaveButton, whose full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

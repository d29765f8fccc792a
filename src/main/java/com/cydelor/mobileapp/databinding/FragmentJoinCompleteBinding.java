/*
 * Holds typed references to the fragment_join_complete layout, whose root is a LinearLayout.
 * inflate produces the view tree and passes it to bind. bind looks up four children by id and
 * reuses the root itself as rootLayout, so rootLayout and getRoot refer to the same object. bind
 * throws with the resource name of the first child that is missing.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentJoinCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guestCompleteLayout;

  @NonNull
  public final NestedScrollView hostCompleteLayout;

  /**
   * Its type is HorizontalScrollView, so a cast to RecyclerView would fail.
   */
  @NonNull
  public final HorizontalScrollView how33m2HorizontalRecyclerView;

  /**
   * This is the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView startButton;

  private FragmentJoinCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout guestCompleteLayout, @NonNull NestedScrollView hostCompleteLayout,
      @NonNull HorizontalScrollView how33m2HorizontalRecyclerView,
      @NonNull LinearLayout rootLayout, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.guestCompleteLayout = guestCompleteLayout;
    this.hostCompleteLayout = hostCompleteLayout;
    this.how33m2HorizontalRecyclerView = how33m2HorizontalRecyclerView;
    this.rootLayout = rootLayout;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinCompleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id naming that view. For example, a missing startButton
    // leaves id equal to R.id.startButton after the other three were found.
    missingId: {
      id = R.id.guestCompleteLayout;
      LinearLayout guestCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestCompleteLayout == null) {
        break missingId;
      }

      id = R.id.hostCompleteLayout;
      NestedScrollView hostCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostCompleteLayout == null) {
        break missingId;
      }

      id = R.id.how33m2HorizontalRecyclerView;
      HorizontalScrollView how33m2HorizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (how33m2HorizontalRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id keeps the previous value. A non-LinearLayout root
      // therefore throws ClassCastException here instead of the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Reached only when all four child lookups returned non-null views.
      return new FragmentJoinCompleteBinding((LinearLayout) rootView, guestCompleteLayout,
          hostCompleteLayout, how33m2HorizontalRecyclerView, rootLayout, startButton);
    }
    // Only the first missing view is reported, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the eight child views of the fragment_reserve_message layout into final typed fields
 * under a RelativeLayout root. The inflate overloads inflate that layout, optionally add it to a
 * parent and pass it to bind. bind looks up each view in alphabetical ID order and builds the
 * binding only if every lookup succeeds, so a returned binding never holds a null field. Nothing
 * besides the views is kept.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cydelor.mobileapp.R;

public final class FragmentReserveMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Material Components FloatingActionButton: the view under this ID must be of that class at
   * runtime, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final FloatingActionButton addMessageFab;

  /**
   * Declared as TextView, so callers get only TextView methods even if the layout puts a subclass
   * under this ID.
   */
  @NonNull
  public final TextView addReserveMessageButton;

  @NonNull
  public final LinearLayout backImageView;

  /**
   * emptyLayout and itemListRecyclerView are bound independently, so callers can show one and hide
   * the other without further lookups.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView itemListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout itemListSwipeLayout;

  /**
   * Typed as FrameLayout, so the view under this ID must be a FrameLayout; its contents are not
   * bound here.
   */
  @NonNull
  public final FrameLayout reserveMessageListProgressBar;

  @NonNull
  public final FrameLayout titleLayout;

  private FragmentReserveMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addMessageFab, @NonNull TextView addReserveMessageButton,
      @NonNull LinearLayout backImageView, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView itemListRecyclerView, @NonNull SwipeRefreshLayout itemListSwipeLayout,
      @NonNull FrameLayout reserveMessageListProgressBar, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.addMessageFab = addMessageFab;
    this.addReserveMessageButton = addReserveMessageButton;
    this.backImageView = backImageView;
    this.emptyLayout = emptyLayout;
    this.itemListRecyclerView = itemListRecyclerView;
    this.itemListSwipeLayout = itemListSwipeLayout;
    this.reserveMessageListProgressBar = reserveMessageListProgressBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the LayoutParams from the layout root's XML are not applied, so the caller
   * must add the view and give it params.
   */
  @NonNull
  public static FragmentReserveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root, which bind later casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_reserve_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveMessageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup and is reported by name.
    int id;
    // Example: if the layout lacks emptyLayout, the first three lookups succeed and the fourth
    // breaks with id set to R.id.emptyLayout. itemListRecyclerView and the views after it are then
    // never checked.
    missingId: {
      id = R.id.addMessageFab;
      FloatingActionButton addMessageFab = ViewBindings.findChildViewById(rootView, id);
      if (addMessageFab == null) {
        break missingId;
      }

      id = R.id.addReserveMessageButton;
      TextView addReserveMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (addReserveMessageButton == null) {
        break missingId;
      }

      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.itemListRecyclerView;
      RecyclerView itemListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemListRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemListSwipeLayout;
      SwipeRefreshLayout itemListSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemListSwipeLayout == null) {
        break missingId;
      }

      id = R.id.reserveMessageListProgressBar;
      FrameLayout reserveMessageListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reserveMessageListProgressBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root is cast to RelativeLayout
      // only at this point.
      return new FragmentReserveMessageBinding((RelativeLayout) rootView, addMessageFab,
          addReserveMessageButton, backImageView, emptyLayout, itemListRecyclerView,
          itemListSwipeLayout, reserveMessageListProgressBar, titleLayout);
    }
    // getResourceName returns the full package:id/entry form, so in the example above the message
    // ends in id/emptyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

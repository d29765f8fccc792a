/*
 * Resolves the six child views of the fragment_recent_room_view_list layout into final typed
 * fields under a RelativeLayout root. Either inflate overload inflates that layout, optionally
 * adds it to a parent and passes it to bind. bind calls the private constructor only when all six
 * children exist; otherwise it throws a NullPointerException.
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

import com.cydelor.mobileapp.R;

public final class FragmentRecentRoomViewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  /**
   * Typed as FrameLayout, so the view under this ID must be a FrameLayout at runtime. Only the
   * container is bound, and its own children are reached through it.
   */
  @NonNull
  public final FrameLayout loadingProgressBar;

  @NonNull
  public final TextView recentlyViewEmptyTextView;

  @NonNull
  public final RecyclerView recentlyViewListRecyclerView;

  /**
   * findChildViewById searches the whole subtree under the root, so recentlyViewListRecyclerView
   * is found even if it is nested inside this SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout recentlyViewSwipeLayout;

  @NonNull
  public final FrameLayout titleLayout;

  private FragmentRecentRoomViewListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull FrameLayout loadingProgressBar,
      @NonNull TextView recentlyViewEmptyTextView,
      @NonNull RecyclerView recentlyViewListRecyclerView,
      @NonNull SwipeRefreshLayout recentlyViewSwipeLayout, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.recentlyViewEmptyTextView = recentlyViewEmptyTextView;
    this.recentlyViewListRecyclerView = recentlyViewListRecyclerView;
    this.recentlyViewSwipeLayout = recentlyViewSwipeLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentRoomViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only sizes the LayoutParams, because the inflater does not attach. A null parent
   * combined with attachToParent true makes the addView call throw.
   */
  @NonNull
  public static FragmentRecentRoomViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_room_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentRoomViewListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup and is reported by name.
    int id;
    // Checks run in alphabetical ID order, so if both backImageView and titleLayout are absent,
    // only backImageView is named in the exception.
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.recentlyViewEmptyTextView;
      TextView recentlyViewEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewEmptyTextView == null) {
        break missingId;
      }

      id = R.id.recentlyViewListRecyclerView;
      RecyclerView recentlyViewListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewListRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentlyViewSwipeLayout;
      SwipeRefreshLayout recentlyViewSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewSwipeLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root comes after all six checks, so a root of another type
      // fails with ClassCastException only once the children are found.
      return new FragmentRecentRoomViewListBinding((RelativeLayout) rootView, backImageView,
          loadingProgressBar, recentlyViewEmptyTextView, recentlyViewListRecyclerView,
          recentlyViewSwipeLayout, titleLayout);
    }
    // id still holds the ID that failed, because each break comes right after that ID's own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

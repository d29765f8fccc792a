/*
 * Gives typed access to the views of the fragment_guest_booking_list layout. Its root is a
 * RelativeLayout holding four required children: a RecyclerView, a SwipeRefreshLayout, a
 * FrameLayout and a TextView. The inflate methods build the tree and then call bind. bind finds
 * each child by id and builds the binding only when all four are present; otherwise it throws with
 * the name of the first one missing.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentGuestBookingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bookingListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout contractSwipeLayout;

  @NonNull
  public final FrameLayout loadingProgressBar;

  @NonNull
  public final TextView titleLayout;

  /**
   * Private, so instances come only from bind, with every view already found.
   */
  private FragmentGuestBookingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bookingListRecyclerView,
      @NonNull SwipeRefreshLayout contractSwipeLayout, @NonNull FrameLayout loadingProgressBar,
      @NonNull TextView titleLayout) {
    this.rootView = rootView;
    this.bookingListRecyclerView = bookingListRecyclerView;
    this.contractSwipeLayout = contractSwipeLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView below,
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guest_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestBookingListBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    // Lookups run in field order and each sets id first, so if loadingProgressBar is missing, the
    // two views found before it are dropped and id names loadingProgressBar.
    missingId: {
      id = R.id.bookingListRecyclerView;
      RecyclerView bookingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.contractSwipeLayout;
      SwipeRefreshLayout contractSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractSwipeLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout; a root of another type
      // fails here even after all four lookups succeed.
      return new FragmentGuestBookingListBinding((RelativeLayout) rootView, bookingListRecyclerView,
          contractSwipeLayout, loadingProgressBar, titleLayout);
    }
    // The thrown message ends with the full resource name of the missing id, such as
    // com.cydelor.mobileapp:id/titleLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the six required child views of the fragment_host_booking_list layout,
 * whose root is a RelativeLayout. inflate builds the view tree and forwards it to bind. bind looks
 * up each child by id and either returns a fully populated instance or throws, naming the first
 * absent view. Every public field comes from a child lookup; the root is reachable only through
 * getRoot.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentHostBookingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bookingListRecyclerView;

  @NonNull
  public final TextView contractEmptyTextView;

  @NonNull
  public final AppCompatSpinner contractRoomDropDownLayout;

  @NonNull
  public final SwipeRefreshLayout contractSwipeLayout;

  @NonNull
  public final FrameLayout loadingProgressBar;

  /**
   * Here titleLayout is typed as TextView, so a cast to FrameLayout would fail.
   */
  @NonNull
  public final TextView titleLayout;

  private FragmentHostBookingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bookingListRecyclerView, @NonNull TextView contractEmptyTextView,
      @NonNull AppCompatSpinner contractRoomDropDownLayout,
      @NonNull SwipeRefreshLayout contractSwipeLayout, @NonNull FrameLayout loadingProgressBar,
      @NonNull TextView titleLayout) {
    this.rootView = rootView;
    this.bookingListRecyclerView = bookingListRecyclerView;
    this.contractEmptyTextView = contractEmptyTextView;
    this.contractRoomDropDownLayout = contractRoomDropDownLayout;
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
  public static FragmentHostBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is this layout's root, which bind expects.
    // Attaching happens below and dereferences parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_host_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBookingListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break leaves id naming the view that failed. For example, a missing contractSwipeLayout
    // fails the fourth lookup, and its resource name goes into the exception below.
    missingId: {
      id = R.id.bookingListRecyclerView;
      RecyclerView bookingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.contractEmptyTextView;
      TextView contractEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractEmptyTextView == null) {
        break missingId;
      }

      id = R.id.contractRoomDropDownLayout;
      AppCompatSpinner contractRoomDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractRoomDropDownLayout == null) {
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

      return new FragmentHostBookingListBinding((RelativeLayout) rootView, bookingListRecyclerView,
          contractEmptyTextView, contractRoomDropDownLayout, contractSwipeLayout,
          loadingProgressBar, titleLayout);
    }
    // Only the first absent view is named; views checked after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

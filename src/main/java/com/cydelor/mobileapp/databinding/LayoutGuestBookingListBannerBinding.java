/*
 * Binds layout_guest_booking_list_banner, whose root must be a RadiusFrameLayout, to a text view
 * and a ViewPager found beneath it. Both inflate overloads end in bind, which checks the two ids
 * in order and throws on the first one missing, so a returned binding always holds both views.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class LayoutGuestBookingListBannerBinding implements ViewBinding {
  @NonNull
  private final RadiusFrameLayout rootView;

  @NonNull
  public final TextView bannerCountTextView;

  @NonNull
  public final ViewPager bannerPager;

  private LayoutGuestBookingListBannerBinding(@NonNull RadiusFrameLayout rootView,
      @NonNull TextView bannerCountTextView, @NonNull ViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerCountTextView = bannerCountTextView;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public RadiusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestBookingListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestBookingListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the inflated root, not the parent. The parent
    // still supplies layout params, and attaching happens only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_guest_booking_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestBookingListBannerBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the shared error below.
    int id;
    missingId: {
      id = R.id.bannerCountTextView;
      TextView bannerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCountTextView == null) {
        break missingId;
      }

      id = R.id.bannerPager;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      // The cast needs a RadiusFrameLayout root and throws ClassCastException otherwise.
      return new LayoutGuestBookingListBannerBinding((RadiusFrameLayout) rootView, bannerCountTextView,
          bannerPager);
    }
    // If bannerCountTextView is missing, bannerPager is never looked up; id keeps
    // R.id.bannerCountTextView and the error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

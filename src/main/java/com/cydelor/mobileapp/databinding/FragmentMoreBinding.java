/*
 * Turns the fragment_more layout into one object holding typed references to its root and 26 child
 * views. Either inflate overload builds the view tree and hands the root to bind, and bind looks
 * up each child by ID and passes them all to the private constructor. Every field is final and set
 * once, so callers read views through the public fields and the root through getRoot. If a child
 * is missing or a view has a different class than declared, bind throws rather than returning a
 * partly filled binding, so this class and the layout file must match.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.CircleImageView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts the root to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountInfoLayout;

  @NonNull
  public final LinearLayout alarmSettingLayout;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final TextView badgeLogMenuTextView;

  @NonNull
  public final TextView bannerCountTextView;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * This is the androidx ViewPager, not ViewPager2, so any adapter set on it must be a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final TextView chatLogSendMenuTextView;

  @NonNull
  public final LinearLayout csLayout;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final LinearLayout latestSeenRoomLayout;

  @NonNull
  public final LinearLayout loginInfoLayout;

  @NonNull
  public final TextView loginModeTextView;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final TextView modeChangeTextView;

  @NonNull
  public final TextView moreTitleTextView;

  @NonNull
  public final LinearLayout myFavoriteRoomLayout;

  @NonNull
  public final TextView nickNameTextView;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout rulesLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView serverChangeTextView;

  /**
   * Despite the Layout suffix this is bound as a TextView, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView superHostBadgeLayout;

  /**
   * Typed as the app's CircleImageView; if the view with this ID is some other class, assigning it
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userImageView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Several neighbouring parameters share a type, so swapping two in bind's call would still
   * compile; the order must match that call exactly.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountInfoLayout, @NonNull LinearLayout alarmSettingLayout,
      @NonNull FrameLayout badgeLayout, @NonNull TextView badgeLogMenuTextView,
      @NonNull TextView bannerCountTextView, @NonNull LinearLayout bannerLayout,
      @NonNull ViewPager bannerPager, @NonNull LinearLayout billLayout,
      @NonNull TextView chatLogSendMenuTextView, @NonNull LinearLayout csLayout,
      @NonNull TextView emailTextView, @NonNull LinearLayout faqLayout,
      @NonNull LinearLayout latestSeenRoomLayout, @NonNull LinearLayout loginInfoLayout,
      @NonNull TextView loginModeTextView, @NonNull TextView logoutTextView,
      @NonNull TextView modeChangeTextView, @NonNull TextView moreTitleTextView,
      @NonNull LinearLayout myFavoriteRoomLayout, @NonNull TextView nickNameTextView,
      @NonNull LinearLayout noticeLayout, @NonNull LinearLayout rulesLayout,
      @NonNull ScrollView scrollView, @NonNull TextView serverChangeTextView,
      @NonNull TextView superHostBadgeLayout, @NonNull CircleImageView userImageView) {
    this.rootView = rootView;
    this.accountInfoLayout = accountInfoLayout;
    this.alarmSettingLayout = alarmSettingLayout;
    this.badgeLayout = badgeLayout;
    this.badgeLogMenuTextView = badgeLogMenuTextView;
    this.bannerCountTextView = bannerCountTextView;
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
    this.billLayout = billLayout;
    this.chatLogSendMenuTextView = chatLogSendMenuTextView;
    this.csLayout = csLayout;
    this.emailTextView = emailTextView;
    this.faqLayout = faqLayout;
    this.latestSeenRoomLayout = latestSeenRoomLayout;
    this.loginInfoLayout = loginInfoLayout;
    this.loginModeTextView = loginModeTextView;
    this.logoutTextView = logoutTextView;
    this.modeChangeTextView = modeChangeTextView;
    this.moreTitleTextView = moreTitleTextView;
    this.myFavoriteRoomLayout = myFavoriteRoomLayout;
    this.nickNameTextView = nickNameTextView;
    this.noticeLayout = noticeLayout;
    this.rulesLayout = rulesLayout;
    this.scrollView = scrollView;
    this.serverChangeTextView = serverChangeTextView;
    this.superHostBadgeLayout = superHostBadgeLayout;
    this.userImageView = userImageView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are generated for the root and its layout_
   * attributes are dropped; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's LayoutParams
    // from that parent without adding the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Only reads an existing tree and never inflates, so it also works on a view inflated elsewhere.
   * On failure it names the first absent ID in the order checked below, and it throws
   * ClassCastException when a found view or the root has a different class than declared.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // Every failed lookup shares one exit: break skips the return and lands on the throw, and id
    // still holds the ID that was not found.
    missingId: {
      // id is written before each lookup so that, if this lookup fails, the error message names
      // this exact view.
      id = R.id.accountInfoLayout;
      LinearLayout accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }

      id = R.id.alarmSettingLayout;
      LinearLayout alarmSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingLayout == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeLogMenuTextView;
      TextView badgeLogMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeLogMenuTextView == null) {
        break missingId;
      }

      id = R.id.bannerCountTextView;
      TextView bannerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCountTextView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerPager;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.billLayout;
      LinearLayout billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.chatLogSendMenuTextView;
      TextView chatLogSendMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatLogSendMenuTextView == null) {
        break missingId;
      }

      id = R.id.csLayout;
      LinearLayout csLayout = ViewBindings.findChildViewById(rootView, id);
      if (csLayout == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.latestSeenRoomLayout;
      LinearLayout latestSeenRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (latestSeenRoomLayout == null) {
        break missingId;
      }

      id = R.id.loginInfoLayout;
      LinearLayout loginInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoLayout == null) {
        break missingId;
      }

      id = R.id.loginModeTextView;
      TextView loginModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginModeTextView == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.modeChangeTextView;
      TextView modeChangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (modeChangeTextView == null) {
        break missingId;
      }

      id = R.id.moreTitleTextView;
      TextView moreTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTitleTextView == null) {
        break missingId;
      }

      id = R.id.myFavoriteRoomLayout;
      LinearLayout myFavoriteRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFavoriteRoomLayout == null) {
        break missingId;
      }

      id = R.id.nickNameTextView;
      TextView nickNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTextView == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.rulesLayout;
      LinearLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      // Lookups match by ID under the root, not by position, so moving the other views into or out
      // of this ScrollView does not affect this code.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serverChangeTextView;
      TextView serverChangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (serverChangeTextView == null) {
        break missingId;
      }

      id = R.id.superHostBadgeLayout;
      TextView superHostBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (superHostBadgeLayout == null) {
        break missingId;
      }

      id = R.id.userImageView;
      CircleImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view; the cast holds only if the root is a
      // LinearLayout.
      return new FragmentMoreBinding((LinearLayout) rootView, accountInfoLayout, alarmSettingLayout,
          badgeLayout, badgeLogMenuTextView, bannerCountTextView, bannerLayout, bannerPager,
          billLayout, chatLogSendMenuTextView, csLayout, emailTextView, faqLayout,
          latestSeenRoomLayout, loginInfoLayout, loginModeTextView, logoutTextView,
          modeChangeTextView, moreTitleTextView, myFavoriteRoomLayout, nickNameTextView, noticeLayout,
          rulesLayout, scrollView, serverChangeTextView, superHostBadgeLayout, userImageView);
    }
    // Example: if accountInfoLayout is found but alarmSettingLayout is not, id equals
    // R.id.alarmSettingLayout here, and getResourceName returns its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view surfaces as this NullPointerException with the resolved
    // name, never as a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

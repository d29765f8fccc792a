/*
 * Binds the fragment_guest_booking_detail layout to typed, final view references, so callers can
 * reach each view through a field instead of looking it up themselves. Both inflate methods build
 * the view tree from R.layout.fragment_guest_booking_detail and pass its root to bind. bind looks
 * up each child id in a fixed order and either returns a fully filled binding or throws, naming
 * the first id it could not find. The root must be a SwipeRefreshLayout: getRoot returns it, and
 * it is also exposed as bookingDetailSwipeLayout. The class holds no state besides these
 * references, which the private constructor sets once.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kakao.vectormap.MapView;
import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, and
 * once bind returns none of them is null, so callers need no null checks before using a view.
 */
public final class FragmentGuestBookingDetailBinding implements ViewBinding {
  /**
   * Private copy of the tree's root that getRoot hands out; it is the same object as the public
   * bookingDetailSwipeLayout field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Apart from bookingDetailSwipeLayout, each public field holds the view that bind found under
   * the R.id entry of the same name, typed exactly as declared here.
   */
  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final TextView bookingAlertMessage;

  @NonNull
  public final TextView bookingCancelPenaltyPercentTextView;

  @NonNull
  public final TextView bookingCancelPenaltyTextView;

  @NonNull
  public final TextView bookingCancelTextView;

  @NonNull
  public final LinearLayout bookingDetailInfoLayout;

  /**
   * Not looked up by id: bind fills it with the root view cast to SwipeRefreshLayout. It and
   * getRoot() are therefore one object, and a setting made through either one is seen through
   * both.
   */
  @NonNull
  public final SwipeRefreshLayout bookingDetailSwipeLayout;

  @NonNull
  public final TextView bookingFeeTextView;

  @NonNull
  public final LinearLayout bookingProcessInfoLayout;

  @NonNull
  public final LinearLayout bookingProcessItemLayout;

  @NonNull
  public final FrameLayout bookingProcessTitleLayout;

  @NonNull
  public final TextView bookingScheduleTextView;

  @NonNull
  public final TextView bookingSimpleStateTextView;

  @NonNull
  public final ImageView bookingStateAlertImageView;

  @NonNull
  public final LinearLayout bookingStateInfoLayout;

  @NonNull
  public final TextView bookingStateMessageTextView;

  @NonNull
  public final AppCompatImageView bookingStateQuestionImageView;

  @NonNull
  public final TextView bottomBlackButton;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final TextView callNumTextView;

  @NonNull
  public final LinearLayout cashReceiptInfoLayout;

  @NonNull
  public final TextView chattingToHostTextView;

  @NonNull
  public final TextView cleaningFeeTextView;

  /**
   * Views inside this scroll view are still bound to their own fields, because bind's lookups
   * search the whole tree below the root and not just its direct children.
   */
  @NonNull
  public final NestedScrollView contentsScrollView;

  @NonNull
  public final LinearLayout costInfoLayout;

  @NonNull
  public final TextView costTitleTextView;

  @NonNull
  public final LinearLayout depositDeferIngLayout;

  @NonNull
  public final AppCompatImageView depositDeferIngQuestionImageView;

  @NonNull
  public final LinearLayout earlyEnterDiscountLayout;

  @NonNull
  public final TextView earlyEnterDiscountTextView;

  @NonNull
  public final LinearLayout enterAndLeaveInfoLayout;

  @NonNull
  public final LinearLayout enterAndLeaveItemLayout;

  @NonNull
  public final FrameLayout enterAndLeaveTitleLayout;

  @NonNull
  public final TextView finalPayFeeTextView;

  @NonNull
  public final TextView finalRefundCostTextView;

  @NonNull
  public final TextView hostUserNameTextView;

  @NonNull
  public final TextView houseAddressTextView;

  /**
   * Typed as this app's RadiusFrameLayout rather than a plain FrameLayout, so bind rejects any
   * other layout class under houseImageLayout.
   */
  @NonNull
  public final RadiusFrameLayout houseImageLayout;

  @NonNull
  public final ImageView houseImageView;

  @NonNull
  public final TextView houseNameTextView;

  /**
   * MapView comes from the com.kakao.vectormap library. The binding only stores this reference and
   * never calls anything on the map view.
   */
  @NonNull
  public final MapView kakaoMapView;

  @NonNull
  public final TextView keepingFeeTextView;

  @NonNull
  public final TextView leaseFeeTextView;

  /**
   * Typed as FrameLayout, so only FrameLayout and View methods are available on it without a
   * further cast.
   */
  @NonNull
  public final FrameLayout loadingProgressBar;

  @NonNull
  public final LinearLayout longTermDiscountLayout;

  @NonNull
  public final TextView longTermDiscountTextView;

  @NonNull
  public final TextView manageFeeTextView;

  @NonNull
  public final LinearLayout normalBookingAlertLayout;

  @NonNull
  public final LinearLayout normalPriceInfoLayout;

  @NonNull
  public final LinearLayout orderReceiptInfoLayout;

  @NonNull
  public final TextView payLeaseFeeTextView;

  @NonNull
  public final LinearLayout payReadyAlertLayout;

  @NonNull
  public final TextView refundBookingFeeTextView;

  @NonNull
  public final TextView refundFinalPayCostTextView;

  @NonNull
  public final LinearLayout refundPriceInfoLayout;

  @NonNull
  public final LinearLayout refundRuleInfoLayout;

  @NonNull
  public final LinearLayout refundRuleItemLayout;

  @NonNull
  public final LinearLayout refundRuleStrongMenu;

  @NonNull
  public final TextView refundRuleStrongTextView;

  @NonNull
  public final TextView roomAddress2TextView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView topActiveLargeBottomButton;

  @NonNull
  public final TextView topDefaultLargeBottomButton;

  /**
   * Called only from bind, after every lookup has succeeded, and it stores the arguments without
   * checks. Many neighbouring parameters share a type (TextView, LinearLayout), so swapping two
   * arguments would still compile but would wire the wrong view to a field.
   */
  private FragmentGuestBookingDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull TextView bookingAlertMessage,
      @NonNull TextView bookingCancelPenaltyPercentTextView,
      @NonNull TextView bookingCancelPenaltyTextView, @NonNull TextView bookingCancelTextView,
      @NonNull LinearLayout bookingDetailInfoLayout,
      @NonNull SwipeRefreshLayout bookingDetailSwipeLayout, @NonNull TextView bookingFeeTextView,
      @NonNull LinearLayout bookingProcessInfoLayout,
      @NonNull LinearLayout bookingProcessItemLayout,
      @NonNull FrameLayout bookingProcessTitleLayout,
      @NonNull TextView bookingScheduleTextView, @NonNull TextView bookingSimpleStateTextView,
      @NonNull ImageView bookingStateAlertImageView,
      @NonNull LinearLayout bookingStateInfoLayout,
      @NonNull TextView bookingStateMessageTextView,
      @NonNull AppCompatImageView bookingStateQuestionImageView, @NonNull TextView bottomBlackButton,
      @NonNull LinearLayout bottomButtonLayout, @NonNull TextView callNumTextView,
      @NonNull LinearLayout cashReceiptInfoLayout, @NonNull TextView chattingToHostTextView,
      @NonNull TextView cleaningFeeTextView, @NonNull NestedScrollView contentsScrollView,
      @NonNull LinearLayout costInfoLayout, @NonNull TextView costTitleTextView,
      @NonNull LinearLayout depositDeferIngLayout,
      @NonNull AppCompatImageView depositDeferIngQuestionImageView,
      @NonNull LinearLayout earlyEnterDiscountLayout,
      @NonNull TextView earlyEnterDiscountTextView,
      @NonNull LinearLayout enterAndLeaveInfoLayout,
      @NonNull LinearLayout enterAndLeaveItemLayout,
      @NonNull FrameLayout enterAndLeaveTitleLayout, @NonNull TextView finalPayFeeTextView,
      @NonNull TextView finalRefundCostTextView, @NonNull TextView hostUserNameTextView,
      @NonNull TextView houseAddressTextView, @NonNull RadiusFrameLayout houseImageLayout,
      @NonNull ImageView houseImageView, @NonNull TextView houseNameTextView,
      @NonNull MapView kakaoMapView, @NonNull TextView keepingFeeTextView,
      @NonNull TextView leaseFeeTextView, @NonNull FrameLayout loadingProgressBar,
      @NonNull LinearLayout longTermDiscountLayout,
      @NonNull TextView longTermDiscountTextView, @NonNull TextView manageFeeTextView,
      @NonNull LinearLayout normalBookingAlertLayout,
      @NonNull LinearLayout normalPriceInfoLayout,
      @NonNull LinearLayout orderReceiptInfoLayout, @NonNull TextView payLeaseFeeTextView,
      @NonNull LinearLayout payReadyAlertLayout, @NonNull TextView refundBookingFeeTextView,
      @NonNull TextView refundFinalPayCostTextView,
      @NonNull LinearLayout refundPriceInfoLayout,
      @NonNull LinearLayout refundRuleInfoLayout, @NonNull LinearLayout refundRuleItemLayout,
      @NonNull LinearLayout refundRuleStrongMenu,
      @NonNull TextView refundRuleStrongTextView, @NonNull TextView roomAddress2TextView,
      @NonNull FrameLayout titleLayout, @NonNull TextView topActiveLargeBottomButton,
      @NonNull TextView topDefaultLargeBottomButton) {
    // bind passes the same root object both here and as bookingDetailSwipeLayout below.
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bookingAlertMessage = bookingAlertMessage;
    this.bookingCancelPenaltyPercentTextView = bookingCancelPenaltyPercentTextView;
    this.bookingCancelPenaltyTextView = bookingCancelPenaltyTextView;
    this.bookingCancelTextView = bookingCancelTextView;
    this.bookingDetailInfoLayout = bookingDetailInfoLayout;
    this.bookingDetailSwipeLayout = bookingDetailSwipeLayout;
    this.bookingFeeTextView = bookingFeeTextView;
    this.bookingProcessInfoLayout = bookingProcessInfoLayout;
    this.bookingProcessItemLayout = bookingProcessItemLayout;
    this.bookingProcessTitleLayout = bookingProcessTitleLayout;
    this.bookingScheduleTextView = bookingScheduleTextView;
    this.bookingSimpleStateTextView = bookingSimpleStateTextView;
    this.bookingStateAlertImageView = bookingStateAlertImageView;
    this.bookingStateInfoLayout = bookingStateInfoLayout;
    this.bookingStateMessageTextView = bookingStateMessageTextView;
    this.bookingStateQuestionImageView = bookingStateQuestionImageView;
    this.bottomBlackButton = bottomBlackButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.callNumTextView = callNumTextView;
    this.cashReceiptInfoLayout = cashReceiptInfoLayout;
    this.chattingToHostTextView = chattingToHostTextView;
    this.cleaningFeeTextView = cleaningFeeTextView;
    this.contentsScrollView = contentsScrollView;
    this.costInfoLayout = costInfoLayout;
    this.costTitleTextView = costTitleTextView;
    this.depositDeferIngLayout = depositDeferIngLayout;
    this.depositDeferIngQuestionImageView = depositDeferIngQuestionImageView;
    this.earlyEnterDiscountLayout = earlyEnterDiscountLayout;
    this.earlyEnterDiscountTextView = earlyEnterDiscountTextView;
    this.enterAndLeaveInfoLayout = enterAndLeaveInfoLayout;
    this.enterAndLeaveItemLayout = enterAndLeaveItemLayout;
    this.enterAndLeaveTitleLayout = enterAndLeaveTitleLayout;
    this.finalPayFeeTextView = finalPayFeeTextView;
    this.finalRefundCostTextView = finalRefundCostTextView;
    this.hostUserNameTextView = hostUserNameTextView;
    this.houseAddressTextView = houseAddressTextView;
    this.houseImageLayout = houseImageLayout;
    this.houseImageView = houseImageView;
    this.houseNameTextView = houseNameTextView;
    this.kakaoMapView = kakaoMapView;
    this.keepingFeeTextView = keepingFeeTextView;
    this.leaseFeeTextView = leaseFeeTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.longTermDiscountLayout = longTermDiscountLayout;
    this.longTermDiscountTextView = longTermDiscountTextView;
    this.manageFeeTextView = manageFeeTextView;
    this.normalBookingAlertLayout = normalBookingAlertLayout;
    this.normalPriceInfoLayout = normalPriceInfoLayout;
    this.orderReceiptInfoLayout = orderReceiptInfoLayout;
    this.payLeaseFeeTextView = payLeaseFeeTextView;
    this.payReadyAlertLayout = payReadyAlertLayout;
    this.refundBookingFeeTextView = refundBookingFeeTextView;
    this.refundFinalPayCostTextView = refundFinalPayCostTextView;
    this.refundPriceInfoLayout = refundPriceInfoLayout;
    this.refundRuleInfoLayout = refundRuleInfoLayout;
    this.refundRuleItemLayout = refundRuleItemLayout;
    this.refundRuleStrongMenu = refundRuleStrongMenu;
    this.refundRuleStrongTextView = refundRuleStrongTextView;
    this.roomAddress2TextView = roomAddress2TextView;
    this.titleLayout = titleLayout;
    this.topActiveLargeBottomButton = topActiveLargeBottomButton;
    this.topDefaultLargeBottomButton = topDefaultLargeBottomButton;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to SwipeRefreshLayout, which Java allows for an
   * override. Callers can use refresh methods on the result without casting it.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the stored root, so every call gives the same instance.
    return rootView;
  }

  /**
   * Inflates with no parent. The layout attributes on the root are then not turned into
   * LayoutParams, and the root gets params only when some container later adds it.
   */
  @NonNull
  public static FragmentGuestBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is used to build the root's LayoutParams from its XML attributes,
   * whether or not the root is attached.
   */
  @NonNull
  public static FragmentGuestBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With true, inflate would return
    // parent instead of the new root, and bind needs the root. Attaching is therefore done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_guest_booking_detail, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null and throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is absent, the root is already inside parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout and does no inflation itself. Each of the 62
   * lookups uses ViewBindings.findChildViewById, which searches the root's descendants but never
   * matches the root itself. The first absent id or wrong class stops the method, and no partial
   * binding is ever returned.
   */
  @NonNull
  public static FragmentGuestBookingDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as a jump target. Any failed lookup breaks out past the return and lands
    // straight on the exception code, so the success path needs no nesting or flags.
    missingId: {
      // Lookups run in alphabetical order of the field names, and only the first absent id is
      // reported. For example, if both backImageView and titleLayout are absent, the message names
      // backImageView alone.
      id = R.id.backImageView;
      // The generic result type is taken from this assignment, and Java inserts a cast here. A
      // view of a different class under this id therefore throws ClassCastException instead of
      // taking the break.
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bookingAlertMessage;
      TextView bookingAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookingAlertMessage == null) {
        break missingId;
      }

      id = R.id.bookingCancelPenaltyPercentTextView;
      TextView bookingCancelPenaltyPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelPenaltyPercentTextView == null) {
        break missingId;
      }

      id = R.id.bookingCancelPenaltyTextView;
      TextView bookingCancelPenaltyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelPenaltyTextView == null) {
        break missingId;
      }

      id = R.id.bookingCancelTextView;
      TextView bookingCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancelTextView == null) {
        break missingId;
      }

      id = R.id.bookingDetailInfoLayout;
      LinearLayout bookingDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailInfoLayout == null) {
        break missingId;
      }

      // No lookup here: the swipe layout is the root, and findChildViewById never matches the
      // root, so a search would return null. The cast throws ClassCastException if rootView is not
      // a SwipeRefreshLayout, but only once the six lookups above have succeeded. id is left
      // unchanged because this step cannot take the break.
      SwipeRefreshLayout bookingDetailSwipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.bookingFeeTextView;
      TextView bookingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingFeeTextView == null) {
        break missingId;
      }

      id = R.id.bookingProcessInfoLayout;
      LinearLayout bookingProcessInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessInfoLayout == null) {
        break missingId;
      }

      id = R.id.bookingProcessItemLayout;
      LinearLayout bookingProcessItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessItemLayout == null) {
        break missingId;
      }

      id = R.id.bookingProcessTitleLayout;
      FrameLayout bookingProcessTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessTitleLayout == null) {
        break missingId;
      }

      id = R.id.bookingScheduleTextView;
      TextView bookingScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingScheduleTextView == null) {
        break missingId;
      }

      id = R.id.bookingSimpleStateTextView;
      TextView bookingSimpleStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingSimpleStateTextView == null) {
        break missingId;
      }

      id = R.id.bookingStateAlertImageView;
      ImageView bookingStateAlertImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookingStateAlertImageView == null) {
        break missingId;
      }

      id = R.id.bookingStateInfoLayout;
      LinearLayout bookingStateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingStateInfoLayout == null) {
        break missingId;
      }

      id = R.id.bookingStateMessageTextView;
      TextView bookingStateMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingStateMessageTextView == null) {
        break missingId;
      }

      // Requires an AppCompatImageView or a subclass. A plain ImageView under this id fails the
      // cast, although the ImageView-typed bookingStateAlertImageView lookup above would accept
      // either kind.
      id = R.id.bookingStateQuestionImageView;
      AppCompatImageView bookingStateQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookingStateQuestionImageView == null) {
        break missingId;
      }

      id = R.id.bottomBlackButton;
      TextView bottomBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlackButton == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.callNumTextView;
      TextView callNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (callNumTextView == null) {
        break missingId;
      }

      id = R.id.cashReceiptInfoLayout;
      LinearLayout cashReceiptInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashReceiptInfoLayout == null) {
        break missingId;
      }

      id = R.id.chattingToHostTextView;
      TextView chattingToHostTextView = ViewBindings.findChildViewById(rootView, id);
      if (chattingToHostTextView == null) {
        break missingId;
      }

      id = R.id.cleaningFeeTextView;
      TextView cleaningFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFeeTextView == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each child, which searches depth-first, so views
      // nested inside this scroll view are still found by the later lookups.
      id = R.id.contentsScrollView;
      NestedScrollView contentsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentsScrollView == null) {
        break missingId;
      }

      id = R.id.costInfoLayout;
      LinearLayout costInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (costInfoLayout == null) {
        break missingId;
      }

      id = R.id.costTitleTextView;
      TextView costTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTitleTextView == null) {
        break missingId;
      }

      id = R.id.depositDeferIngLayout;
      LinearLayout depositDeferIngLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositDeferIngLayout == null) {
        break missingId;
      }

      id = R.id.depositDeferIngQuestionImageView;
      AppCompatImageView depositDeferIngQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (depositDeferIngQuestionImageView == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountLayout;
      LinearLayout earlyEnterDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountLayout == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountTextView;
      TextView earlyEnterDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountTextView == null) {
        break missingId;
      }

      id = R.id.enterAndLeaveInfoLayout;
      LinearLayout enterAndLeaveInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAndLeaveInfoLayout == null) {
        break missingId;
      }

      id = R.id.enterAndLeaveItemLayout;
      LinearLayout enterAndLeaveItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAndLeaveItemLayout == null) {
        break missingId;
      }

      id = R.id.enterAndLeaveTitleLayout;
      FrameLayout enterAndLeaveTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAndLeaveTitleLayout == null) {
        break missingId;
      }

      id = R.id.finalPayFeeTextView;
      TextView finalPayFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalPayFeeTextView == null) {
        break missingId;
      }

      id = R.id.finalRefundCostTextView;
      TextView finalRefundCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalRefundCostTextView == null) {
        break missingId;
      }

      id = R.id.hostUserNameTextView;
      TextView hostUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (hostUserNameTextView == null) {
        break missingId;
      }

      id = R.id.houseAddressTextView;
      TextView houseAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressTextView == null) {
        break missingId;
      }

      // The view under houseImageLayout must be a RadiusFrameLayout from
      // com.cydelor.mobileapp.ui.component; a plain FrameLayout here fails the cast.
      id = R.id.houseImageLayout;
      RadiusFrameLayout houseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseImageLayout == null) {
        break missingId;
      }

      id = R.id.houseImageView;
      ImageView houseImageView = ViewBindings.findChildViewById(rootView, id);
      if (houseImageView == null) {
        break missingId;
      }

      id = R.id.houseNameTextView;
      TextView houseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTextView == null) {
        break missingId;
      }

      // Only a com.kakao.vectormap.MapView or a subclass passes this assignment.
      id = R.id.kakaoMapView;
      MapView kakaoMapView = ViewBindings.findChildViewById(rootView, id);
      if (kakaoMapView == null) {
        break missingId;
      }

      id = R.id.keepingFeeTextView;
      TextView keepingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (keepingFeeTextView == null) {
        break missingId;
      }

      id = R.id.leaseFeeTextView;
      TextView leaseFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaseFeeTextView == null) {
        break missingId;
      }

      // Fetched as a FrameLayout, so a ProgressBar placed directly under this id would fail the
      // cast, since ProgressBar does not extend FrameLayout.
      id = R.id.loadingProgressBar;
      FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.longTermDiscountLayout;
      LinearLayout longTermDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (longTermDiscountLayout == null) {
        break missingId;
      }

      id = R.id.longTermDiscountTextView;
      TextView longTermDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (longTermDiscountTextView == null) {
        break missingId;
      }

      id = R.id.manageFeeTextView;
      TextView manageFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageFeeTextView == null) {
        break missingId;
      }

      id = R.id.normalBookingAlertLayout;
      LinearLayout normalBookingAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalBookingAlertLayout == null) {
        break missingId;
      }

      id = R.id.normalPriceInfoLayout;
      LinearLayout normalPriceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderReceiptInfoLayout;
      LinearLayout orderReceiptInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderReceiptInfoLayout == null) {
        break missingId;
      }

      id = R.id.payLeaseFeeTextView;
      TextView payLeaseFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (payLeaseFeeTextView == null) {
        break missingId;
      }

      id = R.id.payReadyAlertLayout;
      LinearLayout payReadyAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (payReadyAlertLayout == null) {
        break missingId;
      }

      id = R.id.refundBookingFeeTextView;
      TextView refundBookingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundBookingFeeTextView == null) {
        break missingId;
      }

      id = R.id.refundFinalPayCostTextView;
      TextView refundFinalPayCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundFinalPayCostTextView == null) {
        break missingId;
      }

      id = R.id.refundPriceInfoLayout;
      LinearLayout refundPriceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundPriceInfoLayout == null) {
        break missingId;
      }

      id = R.id.refundRuleInfoLayout;
      LinearLayout refundRuleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleInfoLayout == null) {
        break missingId;
      }

      id = R.id.refundRuleItemLayout;
      LinearLayout refundRuleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleItemLayout == null) {
        break missingId;
      }

      id = R.id.refundRuleStrongMenu;
      LinearLayout refundRuleStrongMenu = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleStrongMenu == null) {
        break missingId;
      }

      id = R.id.refundRuleStrongTextView;
      TextView refundRuleStrongTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleStrongTextView == null) {
        break missingId;
      }

      id = R.id.roomAddress2TextView;
      TextView roomAddress2TextView = ViewBindings.findChildViewById(rootView, id);
      if (roomAddress2TextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topActiveLargeBottomButton;
      TextView topActiveLargeBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (topActiveLargeBottomButton == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 62 lookups found a view of the declared
      // class.
      id = R.id.topDefaultLargeBottomButton;
      TextView topDefaultLargeBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (topDefaultLargeBottomButton == null) {
        break missingId;
      }

      // The root is cast again for the first argument. bookingDetailSwipeLayout, passed eighth, is
      // the same object, and the argument order must match the constructor's parameter order
      // exactly.
      return new FragmentGuestBookingDetailBinding((SwipeRefreshLayout) rootView, backImageView,
          bookingAlertMessage, bookingCancelPenaltyPercentTextView, bookingCancelPenaltyTextView,
          bookingCancelTextView, bookingDetailInfoLayout, bookingDetailSwipeLayout,
          bookingFeeTextView, bookingProcessInfoLayout, bookingProcessItemLayout,
          bookingProcessTitleLayout, bookingScheduleTextView, bookingSimpleStateTextView,
          bookingStateAlertImageView, bookingStateInfoLayout, bookingStateMessageTextView,
          bookingStateQuestionImageView, bottomBlackButton, bottomButtonLayout, callNumTextView,
          cashReceiptInfoLayout, chattingToHostTextView, cleaningFeeTextView, contentsScrollView,
          costInfoLayout, costTitleTextView, depositDeferIngLayout,
          depositDeferIngQuestionImageView, earlyEnterDiscountLayout, earlyEnterDiscountTextView,
          enterAndLeaveInfoLayout, enterAndLeaveItemLayout, enterAndLeaveTitleLayout,
          finalPayFeeTextView, finalRefundCostTextView, hostUserNameTextView, houseAddressTextView,
          houseImageLayout, houseImageView, houseNameTextView, kakaoMapView, keepingFeeTextView,
          leaseFeeTextView, loadingProgressBar, longTermDiscountLayout, longTermDiscountTextView,
          manageFeeTextView, normalBookingAlertLayout, normalPriceInfoLayout, orderReceiptInfoLayout,
          payLeaseFeeTextView, payReadyAlertLayout, refundBookingFeeTextView,
          refundFinalPayCostTextView, refundPriceInfoLayout, refundRuleInfoLayout,
          refundRuleItemLayout, refundRuleStrongMenu, refundRuleStrongTextView,
          roomAddress2TextView, titleLayout, topActiveLargeBottomButton, topDefaultLargeBottomButton);
    }
    // Only reached by a break from the block above, so id always holds the lookup that returned
    // null. getResourceName gives the full "package:type/entry" form. For example, a missing
    // titleLayout is reported as "com.cydelor.mobileapp:id/titleLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked and not declared, so callers of bind and of both inflate
    // methods meet it only at run time. The message carries the resource name, so it can be
    // matched back to the layout's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

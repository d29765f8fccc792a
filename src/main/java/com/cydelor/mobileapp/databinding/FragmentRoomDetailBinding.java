/*
 * Keeps direct references to the views of the fragment_room_detail layout, so callers can reach
 * each one without repeating findViewById calls. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up all 88 child views by
 * resource ID in a fixed alphabetical order. It either builds a binding from them or throws,
 * naming the first ID it could not find. Once built, a binding does not change: the private
 * constructor only copies the found views into final fields, and getRoot returns the outer
 * RelativeLayout. Instances share no state, so binding the same tree twice gives two objects that
 * refer to the same views.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.kakao.vectormap.MapView;
import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.CircleImageView;

/**
 * Implements ViewBinding, whose single requirement is getRoot. After a successful bind, every
 * public field is final and non-null, so callers need no null checks. A binding that outlives its
 * view tree still keeps the root and all 88 views reachable, because it holds a strong reference
 * to each.
 */
public final class FragmentRoomDetailBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed only through getRoot. bind gets it by
   * casting the view it was given, so its type is fixed at RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of the public view fields. The fields, the bind lookups and the constructor parameters
   * all follow the same alphabetical order by ID name. Keeping them aligned matters for the
   * constructor: its parameters are positional and many share a type, so two swapped TextView
   * arguments would still compile and would bind the wrong view to a field.
   */
  @NonNull
  public final TextView additionalDescriptionTextView;

  @NonNull
  public final LinearLayout additionalInfoLayout;

  /**
   * Declared as plain View, like the header, titleBackgroundView and usingInfoTopView. Its lookup
   * succeeds for any view class that carries this ID, and only View methods are reachable through
   * the field without a cast.
   */
  @NonNull
  public final View additionalInfoLayoutFooter;

  @NonNull
  public final View additionalInfoLayoutHeader;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView badge2TextView;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView bannerCountTextView;

  @NonNull
  public final LinearLayout basicOptionContentsLayout;

  @NonNull
  public final LinearLayout basicOptionInfoLayout;

  @NonNull
  public final LinearLayout chattingToHostLayout;

  @NonNull
  public final TextView checkScheduleTextView;

  @NonNull
  public final TextView cleaningFeeTextView;

  /**
   * Typed TextView despite the Button in its name, as mainButton is. Clicks go through View
   * listeners and its label through TextView methods; Button-specific API is not available through
   * this field.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView costPerWeekTextView;

  @NonNull
  public final TextView duplexStructTextView;

  @NonNull
  public final LinearLayout earlyEnterItemLayout;

  @NonNull
  public final ImageView electImageView;

  @NonNull
  public final TextView electTextView;

  @NonNull
  public final TextView elevatorTextView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final ImageView gasImageView;

  @NonNull
  public final TextView gasTextView;

  /**
   * Typed as the app's CircleImageView, which is the cast target of its lookup. If the view
   * carrying this ID in the layout is a different class, bind fails with ClassCastException at
   * that lookup, not with the missing-ID exception.
   */
  @NonNull
  public final CircleImageView hostImageView;

  @NonNull
  public final LinearLayout hostIntroduceLayout;

  @NonNull
  public final TextView hostIntroduceTextView;

  @NonNull
  public final TextView hostNameTextView;

  @NonNull
  public final LinearLayout hostOtherRoomLayout;

  @NonNull
  public final TextView houseUsingGuideTextView;

  @NonNull
  public final ImageView internetImageView;

  @NonNull
  public final TextView internetTextView;

  /**
   * MapView from the imported map library. bind only finds this view and does not start, configure
   * or size the map; any map setup is left to the code holding the binding.
   */
  @NonNull
  public final MapView kakaoMapView;

  @NonNull
  public final TextView kitchenCountTextView;

  @NonNull
  public final TextView livingroomCountTextView;

  @NonNull
  public final LinearLayout loadMoreReview;

  /**
   * Declared as FrameLayout, not as a progress widget, so only FrameLayout and View methods such
   * as setVisibility can be reached through this field.
   */
  @NonNull
  public final FrameLayout loadingProgressBar;

  @NonNull
  public final LinearLayout longtermItemLayout;

  @NonNull
  public final TextView mainButton;

  @NonNull
  public final TextView manageMentFeeTextView;

  @NonNull
  public final TextView mgmtDescription;

  @NonNull
  public final TextView mgmtNotEnclude;

  @NonNull
  public final TextView minWeekTextView;

  @NonNull
  public final LinearLayout moreInfoLayout;

  @NonNull
  public final LinearLayout moreOptionContentsLayout;

  @NonNull
  public final TextView newBadgeTextView;

  /**
   * Declared as LinearLayout even though its name ends in TextView, and bind looks it up with that
   * type. Code that calls setText on this field, or assigns it to a TextView, will not compile.
   */
  @NonNull
  public final LinearLayout newReviewTextView;

  @NonNull
  public final LinearLayout notPrivateLayout;

  @NonNull
  public final LinearLayout otherOptionInfoLayout;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager here. The holder of
   * the binding has to attach both before the list can lay out and show any items.
   */
  @NonNull
  public final RecyclerView otherRoomRecyclerView;

  @NonNull
  public final LinearLayout parkingDetailLayout;

  @NonNull
  public final TextView parkingDetailTextView;

  @NonNull
  public final TextView parkingTextView;

  @NonNull
  public final LinearLayout personalCertBadgeLayout;

  @NonNull
  public final TextView propertyTypeTextView;

  @NonNull
  public final LinearLayout refundRuleLayout;

  @NonNull
  public final TextView restRoomCountTextView;

  @NonNull
  public final TextView reviewCountTextView;

  @NonNull
  public final LinearLayout reviewItemLayout;

  @NonNull
  public final TextView reviewLoadMoreButtonText;

  @NonNull
  public final TextView roomAddress2TextView;

  @NonNull
  public final TextView roomAddressTextView;

  @NonNull
  public final TextView roomCountTextView;

  /**
   * NestedScrollView found like the other views. No scroll position or listener is set here, so
   * scrolling starts from whatever the inflated layout and the system give it.
   */
  @NonNull
  public final NestedScrollView roomDetailScrollView;

  @NonNull
  public final TextView roomErrorMessage;

  /**
   * Found like every other view; bind changes no visibility. Whether this error page or the scroll
   * view shows first comes from the XML until callers toggle them.
   */
  @NonNull
  public final LinearLayout roomErrorPageLayout;

  /**
   * ViewPager from androidx.viewpager. bind attaches no adapter, so the pager shows no pages until
   * a caller supplies one.
   */
  @NonNull
  public final ViewPager roomImagePager;

  @NonNull
  public final TextView roomIntroduceTextView;

  @NonNull
  public final TextView roomNameTextView;

  @NonNull
  public final LinearLayout roomOptionLayout;

  @NonNull
  public final TextView roomSizeTextView;

  @NonNull
  public final TextView safeFeeTextView;

  @NonNull
  public final LinearLayout shareBathroomLayout;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final LinearLayout shareKitchenLayout;

  @NonNull
  public final LinearLayout startBookingLayout;

  @NonNull
  public final TextView startBookingTextView;

  /**
   * AutoLabelUI view from the imported label library. It is found by ID and left exactly as
   * inflated, with no labels added here.
   */
  @NonNull
  public final AutoLabelUI subwayLayout;

  @NonNull
  public final LinearLayout superHostBadgeLayout;

  @NonNull
  public final TextView superHostTextView;

  @NonNull
  public final View titleBackgroundView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView transDescriptionTextView;

  @NonNull
  public final FrameLayout userImageLayout;

  @NonNull
  public final TextView usingFeeTextView;

  @NonNull
  public final LinearLayout usingInfoLayout;

  @NonNull
  public final View usingInfoTopView;

  @NonNull
  public final ImageView waterImageView;

  @NonNull
  public final TextView waterTextView;

  private FragmentRoomDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalDescriptionTextView,
      @NonNull LinearLayout additionalInfoLayout, @NonNull View additionalInfoLayoutFooter,
      @NonNull View additionalInfoLayoutHeader, @NonNull ImageView backImageView,
      @NonNull TextView badge2TextView, @NonNull LinearLayout badgeLayout,
      @NonNull TextView bannerCountTextView, @NonNull LinearLayout basicOptionContentsLayout,
      @NonNull LinearLayout basicOptionInfoLayout, @NonNull LinearLayout chattingToHostLayout,
      @NonNull TextView checkScheduleTextView, @NonNull TextView cleaningFeeTextView,
      @NonNull TextView closeButton, @NonNull TextView costPerWeekTextView,
      @NonNull TextView duplexStructTextView, @NonNull LinearLayout earlyEnterItemLayout,
      @NonNull ImageView electImageView, @NonNull TextView electTextView,
      @NonNull TextView elevatorTextView, @NonNull ImageView favoriteImageView,
      @NonNull ImageView gasImageView, @NonNull TextView gasTextView,
      @NonNull CircleImageView hostImageView, @NonNull LinearLayout hostIntroduceLayout,
      @NonNull TextView hostIntroduceTextView, @NonNull TextView hostNameTextView,
      @NonNull LinearLayout hostOtherRoomLayout, @NonNull TextView houseUsingGuideTextView,
      @NonNull ImageView internetImageView, @NonNull TextView internetTextView,
      @NonNull MapView kakaoMapView, @NonNull TextView kitchenCountTextView,
      @NonNull TextView livingroomCountTextView, @NonNull LinearLayout loadMoreReview,
      @NonNull FrameLayout loadingProgressBar, @NonNull LinearLayout longtermItemLayout,
      @NonNull TextView mainButton, @NonNull TextView manageMentFeeTextView,
      @NonNull TextView mgmtDescription, @NonNull TextView mgmtNotEnclude,
      @NonNull TextView minWeekTextView, @NonNull LinearLayout moreInfoLayout,
      @NonNull LinearLayout moreOptionContentsLayout, @NonNull TextView newBadgeTextView,
      @NonNull LinearLayout newReviewTextView, @NonNull LinearLayout notPrivateLayout,
      @NonNull LinearLayout otherOptionInfoLayout,
      @NonNull RecyclerView otherRoomRecyclerView, @NonNull LinearLayout parkingDetailLayout,
      @NonNull TextView parkingDetailTextView, @NonNull TextView parkingTextView,
      @NonNull LinearLayout personalCertBadgeLayout, @NonNull TextView propertyTypeTextView,
      @NonNull LinearLayout refundRuleLayout, @NonNull TextView restRoomCountTextView,
      @NonNull TextView reviewCountTextView, @NonNull LinearLayout reviewItemLayout,
      @NonNull TextView reviewLoadMoreButtonText, @NonNull TextView roomAddress2TextView,
      @NonNull TextView roomAddressTextView, @NonNull TextView roomCountTextView,
      @NonNull NestedScrollView roomDetailScrollView, @NonNull TextView roomErrorMessage,
      @NonNull LinearLayout roomErrorPageLayout, @NonNull ViewPager roomImagePager,
      @NonNull TextView roomIntroduceTextView, @NonNull TextView roomNameTextView,
      @NonNull LinearLayout roomOptionLayout, @NonNull TextView roomSizeTextView,
      @NonNull TextView safeFeeTextView, @NonNull LinearLayout shareBathroomLayout,
      @NonNull ImageView shareImageView, @NonNull LinearLayout shareKitchenLayout,
      @NonNull LinearLayout startBookingLayout, @NonNull TextView startBookingTextView,
      @NonNull AutoLabelUI subwayLayout, @NonNull LinearLayout superHostBadgeLayout,
      @NonNull TextView superHostTextView, @NonNull View titleBackgroundView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView transDescriptionTextView,
      @NonNull FrameLayout userImageLayout, @NonNull TextView usingFeeTextView,
      @NonNull LinearLayout usingInfoLayout, @NonNull View usingInfoTopView,
      @NonNull ImageView waterImageView, @NonNull TextView waterTextView) {
    // Plain assignments to final fields. Each field is written exactly once here and never again,
    // which is what makes a binding's references fixed for its lifetime.
    this.rootView = rootView;
    this.additionalDescriptionTextView = additionalDescriptionTextView;
    this.additionalInfoLayout = additionalInfoLayout;
    this.additionalInfoLayoutFooter = additionalInfoLayoutFooter;
    this.additionalInfoLayoutHeader = additionalInfoLayoutHeader;
    this.backImageView = backImageView;
    this.badge2TextView = badge2TextView;
    this.badgeLayout = badgeLayout;
    this.bannerCountTextView = bannerCountTextView;
    this.basicOptionContentsLayout = basicOptionContentsLayout;
    this.basicOptionInfoLayout = basicOptionInfoLayout;
    this.chattingToHostLayout = chattingToHostLayout;
    this.checkScheduleTextView = checkScheduleTextView;
    this.cleaningFeeTextView = cleaningFeeTextView;
    this.closeButton = closeButton;
    this.costPerWeekTextView = costPerWeekTextView;
    this.duplexStructTextView = duplexStructTextView;
    this.earlyEnterItemLayout = earlyEnterItemLayout;
    this.electImageView = electImageView;
    this.electTextView = electTextView;
    this.elevatorTextView = elevatorTextView;
    this.favoriteImageView = favoriteImageView;
    this.gasImageView = gasImageView;
    this.gasTextView = gasTextView;
    this.hostImageView = hostImageView;
    this.hostIntroduceLayout = hostIntroduceLayout;
    this.hostIntroduceTextView = hostIntroduceTextView;
    this.hostNameTextView = hostNameTextView;
    this.hostOtherRoomLayout = hostOtherRoomLayout;
    this.houseUsingGuideTextView = houseUsingGuideTextView;
    this.internetImageView = internetImageView;
    this.internetTextView = internetTextView;
    this.kakaoMapView = kakaoMapView;
    this.kitchenCountTextView = kitchenCountTextView;
    this.livingroomCountTextView = livingroomCountTextView;
    this.loadMoreReview = loadMoreReview;
    this.loadingProgressBar = loadingProgressBar;
    this.longtermItemLayout = longtermItemLayout;
    this.mainButton = mainButton;
    this.manageMentFeeTextView = manageMentFeeTextView;
    this.mgmtDescription = mgmtDescription;
    this.mgmtNotEnclude = mgmtNotEnclude;
    this.minWeekTextView = minWeekTextView;
    this.moreInfoLayout = moreInfoLayout;
    this.moreOptionContentsLayout = moreOptionContentsLayout;
    this.newBadgeTextView = newBadgeTextView;
    this.newReviewTextView = newReviewTextView;
    this.notPrivateLayout = notPrivateLayout;
    this.otherOptionInfoLayout = otherOptionInfoLayout;
    this.otherRoomRecyclerView = otherRoomRecyclerView;
    this.parkingDetailLayout = parkingDetailLayout;
    this.parkingDetailTextView = parkingDetailTextView;
    this.parkingTextView = parkingTextView;
    this.personalCertBadgeLayout = personalCertBadgeLayout;
    this.propertyTypeTextView = propertyTypeTextView;
    this.refundRuleLayout = refundRuleLayout;
    this.restRoomCountTextView = restRoomCountTextView;
    this.reviewCountTextView = reviewCountTextView;
    this.reviewItemLayout = reviewItemLayout;
    this.reviewLoadMoreButtonText = reviewLoadMoreButtonText;
    this.roomAddress2TextView = roomAddress2TextView;
    this.roomAddressTextView = roomAddressTextView;
    this.roomCountTextView = roomCountTextView;
    this.roomDetailScrollView = roomDetailScrollView;
    this.roomErrorMessage = roomErrorMessage;
    this.roomErrorPageLayout = roomErrorPageLayout;
    this.roomImagePager = roomImagePager;
    this.roomIntroduceTextView = roomIntroduceTextView;
    this.roomNameTextView = roomNameTextView;
    this.roomOptionLayout = roomOptionLayout;
    this.roomSizeTextView = roomSizeTextView;
    this.safeFeeTextView = safeFeeTextView;
    this.shareBathroomLayout = shareBathroomLayout;
    this.shareImageView = shareImageView;
    this.shareKitchenLayout = shareKitchenLayout;
    this.startBookingLayout = startBookingLayout;
    this.startBookingTextView = startBookingTextView;
    this.subwayLayout = subwayLayout;
    this.superHostBadgeLayout = superHostBadgeLayout;
    this.superHostTextView = superHostTextView;
    this.titleBackgroundView = titleBackgroundView;
    this.titleLayout = titleLayout;
    this.transDescriptionTextView = transDescriptionTextView;
    this.userImageLayout = userImageLayout;
    this.usingFeeTextView = usingFeeTextView;
    this.usingInfoLayout = usingInfoLayout;
    this.usingInfoTopView = usingInfoTopView;
    this.waterImageView = waterImageView;
    this.waterTextView = waterTextView;
  }

  /**
   * Returns the same RelativeLayout that bind cast from its argument, not a copy or a wrapper. It
   * is the outermost view of the inflated layout and the one to place into a parent or return as a
   * screen's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for inflating without a parent. It delegates to the three-argument inflate
   * with a null parent and attachToParent false, so the result is a detached tree.
   */
  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from. The layout_
    // attributes on the layout's root element are therefore not applied to the root until it is
    // added somewhere that assigns params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_room_detail and binds it. When parent is given, it supplies the LayoutParams
   * type for the root. attachToParent only decides whether the root is also added to parent. A
   * precondition follows from the code below: parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent still lets the inflater turn the root's layout_ attributes into LayoutParams of the
    // parent's kind, and the return value is then the layout's own root, not parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_room_detail, parent, false);
    // Adding the view here, rather than through the inflater, keeps the inflated root in hand.
    // With attachToParent true and a null parent, parent.addView throws NullPointerException
    // before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, bind throws, but the
    // inflated tree has already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated, whether it came from inflate or from
   * elsewhere. Each child lookup uses ViewBindings.findChildViewById, which returns null when no
   * view with that ID exists under rootView. If rootView is not a ViewGroup, every lookup returns
   * null, so the very first one fails and the message names additionalDescriptionTextView.
   */
  @NonNull
  public static FragmentRoomDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup.
    int id;
    // Labelled block: a successful pass reaches the return at its end. The only way control falls
    // out of the block is a break, so the code after it runs only for a missing view.
    missingId: {
      // id is assigned before every lookup, so at any break it holds exactly the ID that just
      // failed. For example, if the fifth lookup, backImageView, returns null, id equals
      // R.id.backImageView when control reaches getResourceName.
      id = R.id.additionalDescriptionTextView;
      // The lookup is generic, and its result is cast to the declared local type on assignment. A
      // view that exists but has a different class causes ClassCastException here instead of a
      // null. If the layout reuses an ID, the view found is the first match in child order.
      TextView additionalDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks at once, so later IDs are never searched. If both badgeLayout and
      // waterTextView are absent, only badgeLayout is reported, because it comes earlier in the
      // order; the message never lists more than one ID.
      if (additionalDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.additionalInfoLayout;
      LinearLayout additionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.additionalInfoLayoutFooter;
      View additionalInfoLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLayoutFooter == null) {
        break missingId;
      }

      id = R.id.additionalInfoLayoutHeader;
      View additionalInfoLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLayoutHeader == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.badge2TextView;
      TextView badge2TextView = ViewBindings.findChildViewById(rootView, id);
      if (badge2TextView == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.bannerCountTextView;
      TextView bannerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCountTextView == null) {
        break missingId;
      }

      id = R.id.basicOptionContentsLayout;
      LinearLayout basicOptionContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicOptionContentsLayout == null) {
        break missingId;
      }

      id = R.id.basicOptionInfoLayout;
      LinearLayout basicOptionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicOptionInfoLayout == null) {
        break missingId;
      }

      id = R.id.chattingToHostLayout;
      LinearLayout chattingToHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (chattingToHostLayout == null) {
        break missingId;
      }

      id = R.id.checkScheduleTextView;
      TextView checkScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkScheduleTextView == null) {
        break missingId;
      }

      id = R.id.cleaningFeeTextView;
      TextView cleaningFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFeeTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.costPerWeekTextView;
      TextView costPerWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (costPerWeekTextView == null) {
        break missingId;
      }

      id = R.id.duplexStructTextView;
      TextView duplexStructTextView = ViewBindings.findChildViewById(rootView, id);
      if (duplexStructTextView == null) {
        break missingId;
      }

      id = R.id.earlyEnterItemLayout;
      LinearLayout earlyEnterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterItemLayout == null) {
        break missingId;
      }

      id = R.id.electImageView;
      ImageView electImageView = ViewBindings.findChildViewById(rootView, id);
      if (electImageView == null) {
        break missingId;
      }

      id = R.id.electTextView;
      TextView electTextView = ViewBindings.findChildViewById(rootView, id);
      if (electTextView == null) {
        break missingId;
      }

      id = R.id.elevatorTextView;
      TextView elevatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (elevatorTextView == null) {
        break missingId;
      }

      id = R.id.favoriteImageView;
      ImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.gasImageView;
      ImageView gasImageView = ViewBindings.findChildViewById(rootView, id);
      if (gasImageView == null) {
        break missingId;
      }

      id = R.id.gasTextView;
      TextView gasTextView = ViewBindings.findChildViewById(rootView, id);
      if (gasTextView == null) {
        break missingId;
      }

      // The CircleImageView cast happens here. A plain ImageView carrying this ID in the layout
      // would throw ClassCastException at this point instead of reporting a missing view.
      id = R.id.hostImageView;
      CircleImageView hostImageView = ViewBindings.findChildViewById(rootView, id);
      if (hostImageView == null) {
        break missingId;
      }

      id = R.id.hostIntroduceLayout;
      LinearLayout hostIntroduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostIntroduceLayout == null) {
        break missingId;
      }

      id = R.id.hostIntroduceTextView;
      TextView hostIntroduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (hostIntroduceTextView == null) {
        break missingId;
      }

      id = R.id.hostNameTextView;
      TextView hostNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (hostNameTextView == null) {
        break missingId;
      }

      id = R.id.hostOtherRoomLayout;
      LinearLayout hostOtherRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostOtherRoomLayout == null) {
        break missingId;
      }

      id = R.id.houseUsingGuideTextView;
      TextView houseUsingGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseUsingGuideTextView == null) {
        break missingId;
      }

      id = R.id.internetImageView;
      ImageView internetImageView = ViewBindings.findChildViewById(rootView, id);
      if (internetImageView == null) {
        break missingId;
      }

      id = R.id.internetTextView;
      TextView internetTextView = ViewBindings.findChildViewById(rootView, id);
      if (internetTextView == null) {
        break missingId;
      }

      // Only a lookup, like the rest. Finding the map view does not initialise the map, and bind
      // has no step that would.
      id = R.id.kakaoMapView;
      MapView kakaoMapView = ViewBindings.findChildViewById(rootView, id);
      if (kakaoMapView == null) {
        break missingId;
      }

      id = R.id.kitchenCountTextView;
      TextView kitchenCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenCountTextView == null) {
        break missingId;
      }

      id = R.id.livingroomCountTextView;
      TextView livingroomCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (livingroomCountTextView == null) {
        break missingId;
      }

      id = R.id.loadMoreReview;
      LinearLayout loadMoreReview = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreReview == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.longtermItemLayout;
      LinearLayout longtermItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (longtermItemLayout == null) {
        break missingId;
      }

      id = R.id.mainButton;
      TextView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.manageMentFeeTextView;
      TextView manageMentFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageMentFeeTextView == null) {
        break missingId;
      }

      id = R.id.mgmtDescription;
      TextView mgmtDescription = ViewBindings.findChildViewById(rootView, id);
      if (mgmtDescription == null) {
        break missingId;
      }

      id = R.id.mgmtNotEnclude;
      TextView mgmtNotEnclude = ViewBindings.findChildViewById(rootView, id);
      if (mgmtNotEnclude == null) {
        break missingId;
      }

      id = R.id.minWeekTextView;
      TextView minWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (minWeekTextView == null) {
        break missingId;
      }

      id = R.id.moreInfoLayout;
      LinearLayout moreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLayout == null) {
        break missingId;
      }

      id = R.id.moreOptionContentsLayout;
      LinearLayout moreOptionContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContentsLayout == null) {
        break missingId;
      }

      id = R.id.newBadgeTextView;
      TextView newBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeTextView == null) {
        break missingId;
      }

      // Looked up as a LinearLayout, so the view in the layout with this ID must be a LinearLayout
      // or a subclass of it for the cast to succeed.
      id = R.id.newReviewTextView;
      LinearLayout newReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (newReviewTextView == null) {
        break missingId;
      }

      id = R.id.notPrivateLayout;
      LinearLayout notPrivateLayout = ViewBindings.findChildViewById(rootView, id);
      if (notPrivateLayout == null) {
        break missingId;
      }

      id = R.id.otherOptionInfoLayout;
      LinearLayout otherOptionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionInfoLayout == null) {
        break missingId;
      }

      id = R.id.otherRoomRecyclerView;
      RecyclerView otherRoomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherRoomRecyclerView == null) {
        break missingId;
      }

      id = R.id.parkingDetailLayout;
      LinearLayout parkingDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingDetailLayout == null) {
        break missingId;
      }

      id = R.id.parkingDetailTextView;
      TextView parkingDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (parkingDetailTextView == null) {
        break missingId;
      }

      id = R.id.parkingTextView;
      TextView parkingTextView = ViewBindings.findChildViewById(rootView, id);
      if (parkingTextView == null) {
        break missingId;
      }

      id = R.id.personalCertBadgeLayout;
      LinearLayout personalCertBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalCertBadgeLayout == null) {
        break missingId;
      }

      id = R.id.propertyTypeTextView;
      TextView propertyTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeTextView == null) {
        break missingId;
      }

      id = R.id.refundRuleLayout;
      LinearLayout refundRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleLayout == null) {
        break missingId;
      }

      id = R.id.restRoomCountTextView;
      TextView restRoomCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (restRoomCountTextView == null) {
        break missingId;
      }

      id = R.id.reviewCountTextView;
      TextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.reviewItemLayout;
      LinearLayout reviewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemLayout == null) {
        break missingId;
      }

      id = R.id.reviewLoadMoreButtonText;
      TextView reviewLoadMoreButtonText = ViewBindings.findChildViewById(rootView, id);
      if (reviewLoadMoreButtonText == null) {
        break missingId;
      }

      id = R.id.roomAddress2TextView;
      TextView roomAddress2TextView = ViewBindings.findChildViewById(rootView, id);
      if (roomAddress2TextView == null) {
        break missingId;
      }

      id = R.id.roomAddressTextView;
      TextView roomAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomAddressTextView == null) {
        break missingId;
      }

      id = R.id.roomCountTextView;
      TextView roomCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomCountTextView == null) {
        break missingId;
      }

      id = R.id.roomDetailScrollView;
      NestedScrollView roomDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailScrollView == null) {
        break missingId;
      }

      id = R.id.roomErrorMessage;
      TextView roomErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (roomErrorMessage == null) {
        break missingId;
      }

      id = R.id.roomErrorPageLayout;
      LinearLayout roomErrorPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomErrorPageLayout == null) {
        break missingId;
      }

      id = R.id.roomImagePager;
      ViewPager roomImagePager = ViewBindings.findChildViewById(rootView, id);
      if (roomImagePager == null) {
        break missingId;
      }

      id = R.id.roomIntroduceTextView;
      TextView roomIntroduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomIntroduceTextView == null) {
        break missingId;
      }

      id = R.id.roomNameTextView;
      TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTextView == null) {
        break missingId;
      }

      id = R.id.roomOptionLayout;
      LinearLayout roomOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomOptionLayout == null) {
        break missingId;
      }

      id = R.id.roomSizeTextView;
      TextView roomSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomSizeTextView == null) {
        break missingId;
      }

      id = R.id.safeFeeTextView;
      TextView safeFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (safeFeeTextView == null) {
        break missingId;
      }

      id = R.id.shareBathroomLayout;
      LinearLayout shareBathroomLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareBathroomLayout == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.shareKitchenLayout;
      LinearLayout shareKitchenLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareKitchenLayout == null) {
        break missingId;
      }

      id = R.id.startBookingLayout;
      LinearLayout startBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (startBookingLayout == null) {
        break missingId;
      }

      id = R.id.startBookingTextView;
      TextView startBookingTextView = ViewBindings.findChildViewById(rootView, id);
      if (startBookingTextView == null) {
        break missingId;
      }

      id = R.id.subwayLayout;
      AutoLabelUI subwayLayout = ViewBindings.findChildViewById(rootView, id);
      if (subwayLayout == null) {
        break missingId;
      }

      id = R.id.superHostBadgeLayout;
      LinearLayout superHostBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (superHostBadgeLayout == null) {
        break missingId;
      }

      id = R.id.superHostTextView;
      TextView superHostTextView = ViewBindings.findChildViewById(rootView, id);
      if (superHostTextView == null) {
        break missingId;
      }

      id = R.id.titleBackgroundView;
      View titleBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.transDescriptionTextView;
      TextView transDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (transDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.userImageLayout;
      FrameLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.usingFeeTextView;
      TextView usingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (usingFeeTextView == null) {
        break missingId;
      }

      id = R.id.usingInfoLayout;
      LinearLayout usingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (usingInfoLayout == null) {
        break missingId;
      }

      id = R.id.usingInfoTopView;
      View usingInfoTopView = ViewBindings.findChildViewById(rootView, id);
      if (usingInfoTopView == null) {
        break missingId;
      }

      id = R.id.waterImageView;
      ImageView waterImageView = ViewBindings.findChildViewById(rootView, id);
      if (waterImageView == null) {
        break missingId;
      }

      // Last of the 88 lookups. Reaching the return below means every ID in the list was found
      // under rootView with a compatible class.
      id = R.id.waterTextView;
      TextView waterTextView = ViewBindings.findChildViewById(rootView, id);
      if (waterTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all child lookups succeed. A root of another
      // class therefore passes every check above and then fails here with ClassCastException,
      // never with the missing-ID message.
      return new FragmentRoomDetailBinding((RelativeLayout) rootView,
          additionalDescriptionTextView, additionalInfoLayout, additionalInfoLayoutFooter,
          additionalInfoLayoutHeader, backImageView, badge2TextView, badgeLayout,
          bannerCountTextView, basicOptionContentsLayout, basicOptionInfoLayout,
          chattingToHostLayout, checkScheduleTextView, cleaningFeeTextView, closeButton,
          costPerWeekTextView, duplexStructTextView, earlyEnterItemLayout, electImageView,
          electTextView, elevatorTextView, favoriteImageView, gasImageView, gasTextView,
          hostImageView, hostIntroduceLayout, hostIntroduceTextView, hostNameTextView,
          hostOtherRoomLayout, houseUsingGuideTextView, internetImageView, internetTextView,
          kakaoMapView, kitchenCountTextView, livingroomCountTextView, loadMoreReview,
          loadingProgressBar, longtermItemLayout, mainButton, manageMentFeeTextView,
          mgmtDescription, mgmtNotEnclude, minWeekTextView, moreInfoLayout,
          moreOptionContentsLayout, newBadgeTextView, newReviewTextView, notPrivateLayout,
          otherOptionInfoLayout, otherRoomRecyclerView, parkingDetailLayout,
          parkingDetailTextView, parkingTextView, personalCertBadgeLayout, propertyTypeTextView,
          refundRuleLayout, restRoomCountTextView, reviewCountTextView, reviewItemLayout,
          reviewLoadMoreButtonText, roomAddress2TextView, roomAddressTextView, roomCountTextView,
          roomDetailScrollView, roomErrorMessage, roomErrorPageLayout, roomImagePager,
          roomIntroduceTextView, roomNameTextView, roomOptionLayout, roomSizeTextView,
          safeFeeTextView, shareBathroomLayout, shareImageView, shareKitchenLayout,
          startBookingLayout, startBookingTextView, subwayLayout, superHostBadgeLayout,
          superHostTextView, titleBackgroundView, titleLayout, transDescriptionTextView,
          userImageLayout, usingFeeTextView, usingInfoLayout, usingInfoTopView, waterImageView,
          waterTextView);
    }
    // Runs only after a break out of the block above, with id holding the first required ID that
    // was not found. getResourceName returns the full "package:type/entry" form, for example
    // "com.cydelor.mobileapp:id/waterTextView" when the last lookup fails. If id is not a valid
    // resource, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the fixed prefix followed by the full
    // resource name. Callers that catch it can read that one failing ID from the message, but no
    // binding is returned and no partial references survive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_manage_room layout, holding its RelativeLayout root and 26
 * child views as final fields so callers reach them without repeated lookups. The inflate
 * overloads build the tree from the layout resource and hand it to bind. bind finds each child by
 * id in a fixed order and only then calls the private constructor. If any child is missing, bind
 * throws a NullPointerException naming the resource of the first missing id, so no instance exists
 * with a null field. Each instance holds the views of one tree and keeps no other state.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentManageRoomBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, kept as its RelativeLayout type so getRoot
   * can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and is set only by the constructor from a lookup result
   * that bind has checked, so it is never null once an instance exists.
   */
  @NonNull
  public final LinearLayout articleInfoLayout;

  @NonNull
  public final LinearLayout articleItemLayout;

  @NonNull
  public final ImageView bannerCloseImageView;

  @NonNull
  public final RadiusFrameLayout bannerContentsLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView bannerNotShowTodayTextView;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final LinearLayout faqInfoLayout;

  @NonNull
  public final LinearLayout faqItemLayout;

  @NonNull
  public final ImageView faqMoreArrow;

  @NonNull
  public final RelativeLayout faqMoreLayout;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final SwipeRefreshLayout manageRoomSwipeLayout;

  @NonNull
  public final TextView newRegistRoomTextView;

  @NonNull
  public final CoordinatorLayout noRoomListParent;

  @NonNull
  public final NestedScrollView noRoomListScrollView;

  @NonNull
  public final TextView registRoomButton;

  @NonNull
  public final RecyclerView roomListRecyclerView;

  @NonNull
  public final TextView roomListTitle;

  @NonNull
  public final FrameLayout roomManageProgressBar;

  @NonNull
  public final EditText roomSearchEditText;

  @NonNull
  public final LinearLayout roomStateFilterLayout;

  @NonNull
  public final AppCompatSpinner statusFilterSpinner;

  @NonNull
  public final TextView statusTextView;

  /**
   * Private so that instances come only from bind, which passes each view only after checking it
   * is non-null; the arguments follow the field order one for one.
   */
  private FragmentManageRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout articleInfoLayout, @NonNull LinearLayout articleItemLayout,
      @NonNull ImageView bannerCloseImageView, @NonNull RadiusFrameLayout bannerContentsLayout,
      @NonNull ImageView bannerImageView, @NonNull CircleIndicator bannerIndicator,
      @NonNull FrameLayout bannerLayout, @NonNull TextView bannerNotShowTodayTextView,
      @NonNull ViewPager bannerPager, @NonNull LinearLayout faqInfoLayout,
      @NonNull LinearLayout faqItemLayout, @NonNull ImageView faqMoreArrow,
      @NonNull RelativeLayout faqMoreLayout, @NonNull TextView faqTitle,
      @NonNull SwipeRefreshLayout manageRoomSwipeLayout, @NonNull TextView newRegistRoomTextView,
      @NonNull CoordinatorLayout noRoomListParent, @NonNull NestedScrollView noRoomListScrollView,
      @NonNull TextView registRoomButton, @NonNull RecyclerView roomListRecyclerView,
      @NonNull TextView roomListTitle, @NonNull FrameLayout roomManageProgressBar,
      @NonNull EditText roomSearchEditText, @NonNull LinearLayout roomStateFilterLayout,
      @NonNull AppCompatSpinner statusFilterSpinner, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.articleInfoLayout = articleInfoLayout;
    this.articleItemLayout = articleItemLayout;
    this.bannerCloseImageView = bannerCloseImageView;
    this.bannerContentsLayout = bannerContentsLayout;
    this.bannerImageView = bannerImageView;
    this.bannerIndicator = bannerIndicator;
    this.bannerLayout = bannerLayout;
    this.bannerNotShowTodayTextView = bannerNotShowTodayTextView;
    this.bannerPager = bannerPager;
    this.faqInfoLayout = faqInfoLayout;
    this.faqItemLayout = faqItemLayout;
    this.faqMoreArrow = faqMoreArrow;
    this.faqMoreLayout = faqMoreLayout;
    this.faqTitle = faqTitle;
    this.manageRoomSwipeLayout = manageRoomSwipeLayout;
    this.newRegistRoomTextView = newRegistRoomTextView;
    this.noRoomListParent = noRoomListParent;
    this.noRoomListScrollView = noRoomListScrollView;
    this.registRoomButton = registRoomButton;
    this.roomListRecyclerView = roomListRecyclerView;
    this.roomListTitle = roomListTitle;
    this.roomManageProgressBar = roomManageProgressBar;
    this.roomSearchEditText = roomSearchEditText;
    this.roomStateFilterLayout = roomStateFilterLayout;
    this.statusFilterSpinner = statusFilterSpinner;
    this.statusTextView = statusTextView;
  }

  /**
   * Returns the same RelativeLayout given to bind; this is the view to attach or display, while
   * the public fields are views found under it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add getRoot() to one itself.
   */
  @NonNull
  public static FragmentManageRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentManageRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving it detached; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_manage_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of a fragment_manage_room tree; its children are matched by
   * id, and rootView itself is cast to RelativeLayout at the end.
   */
  @NonNull
  public static FragmentManageRoomBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a check breaks out it still holds the id that
      // failed; for example, if articleInfoLayout is found but articleItemLayout is not, the
      // exception names articleItemLayout's resource.
      id = R.id.articleInfoLayout;
      // findChildViewById returns null when no view with this id is found; its generic result is
      // cast to the local type, so a view of another class under this id throws ClassCastException
      // instead of reaching the break.
      LinearLayout articleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleInfoLayout == null) {
        break missingId;
      }

      id = R.id.articleItemLayout;
      LinearLayout articleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleItemLayout == null) {
        break missingId;
      }

      id = R.id.bannerCloseImageView;
      ImageView bannerCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCloseImageView == null) {
        break missingId;
      }

      // RadiusFrameLayout is the app's own view class, so the view under this id must be of that
      // class, not a plain FrameLayout, or the cast on assignment fails.
      id = R.id.bannerContentsLayout;
      RadiusFrameLayout bannerContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerContentsLayout == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerNotShowTodayTextView;
      TextView bannerNotShowTodayTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerNotShowTodayTextView == null) {
        break missingId;
      }

      id = R.id.bannerPager;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.faqInfoLayout;
      LinearLayout faqInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqInfoLayout == null) {
        break missingId;
      }

      id = R.id.faqItemLayout;
      LinearLayout faqItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqItemLayout == null) {
        break missingId;
      }

      id = R.id.faqMoreArrow;
      ImageView faqMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (faqMoreArrow == null) {
        break missingId;
      }

      id = R.id.faqMoreLayout;
      RelativeLayout faqMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqMoreLayout == null) {
        break missingId;
      }

      id = R.id.faqTitle;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.manageRoomSwipeLayout;
      SwipeRefreshLayout manageRoomSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageRoomSwipeLayout == null) {
        break missingId;
      }

      id = R.id.newRegistRoomTextView;
      TextView newRegistRoomTextView = ViewBindings.findChildViewById(rootView, id);
      if (newRegistRoomTextView == null) {
        break missingId;
      }

      id = R.id.noRoomListParent;
      CoordinatorLayout noRoomListParent = ViewBindings.findChildViewById(rootView, id);
      if (noRoomListParent == null) {
        break missingId;
      }

      id = R.id.noRoomListScrollView;
      NestedScrollView noRoomListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (noRoomListScrollView == null) {
        break missingId;
      }

      id = R.id.registRoomButton;
      TextView registRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (registRoomButton == null) {
        break missingId;
      }

      id = R.id.roomListRecyclerView;
      RecyclerView roomListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomListRecyclerView == null) {
        break missingId;
      }

      id = R.id.roomListTitle;
      TextView roomListTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomListTitle == null) {
        break missingId;
      }

      // roomManageProgressBar is looked up as a FrameLayout, so callers get only FrameLayout
      // methods on it without a further cast.
      id = R.id.roomManageProgressBar;
      FrameLayout roomManageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roomManageProgressBar == null) {
        break missingId;
      }

      id = R.id.roomSearchEditText;
      EditText roomSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (roomSearchEditText == null) {
        break missingId;
      }

      id = R.id.roomStateFilterLayout;
      LinearLayout roomStateFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomStateFilterLayout == null) {
        break missingId;
      }

      id = R.id.statusFilterSpinner;
      AppCompatSpinner statusFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterSpinner == null) {
        break missingId;
      }

      // This is the last of 26 lookups; reaching the return below means every child was found.
      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The cast to RelativeLayout is done only here, after all lookups succeed, so a root of
      // another class throws ClassCastException rather than the missing-view error.
      return new FragmentManageRoomBinding((RelativeLayout) rootView, articleInfoLayout,
          articleItemLayout, bannerCloseImageView, bannerContentsLayout, bannerImageView,
          bannerIndicator, bannerLayout, bannerNotShowTodayTextView, bannerPager, faqInfoLayout,
          faqItemLayout, faqMoreArrow, faqMoreLayout, faqTitle, manageRoomSwipeLayout,
          newRegistRoomTextView, noRoomListParent, noRoomListScrollView, registRoomButton,
          roomListRecyclerView, roomListTitle, roomManageProgressBar, roomSearchEditText,
          roomStateFilterLayout, statusFilterSpinner, statusTextView);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, such as
    // com.cydelor.mobileapp:id/faqTitle, and throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, so a mismatched layout is caught before any field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_host_booking_detail layout, so callers can
 * reach them without repeated id lookups. A caller either calls inflate, which builds the view
 * tree and hands it to bind, or calls bind on a tree it already has. bind looks up each required
 * child by id and returns an instance built through the private constructor; if any child is
 * missing it throws instead. A returned binding therefore never holds a null view. Every reference
 * is final and points into the one tree whose root getRoot returns.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

/**
 * The only way to get an instance is through bind, because the constructor is private. Each public
 * field is assigned once and never changes.
 */
public final class FragmentHostBookingDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind passes this same object as bookingDetailSwipeLayout too, so
   * the field and getRoot() are one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final SwipeRefreshLayout bookingDetailSwipeLayout;

  @NonNull
  public final LinearLayout bookingItemLayout;

  @NonNull
  public final TextView bookingUserNameTextView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final TextView callNumHintTextView;

  @NonNull
  public final TextView callNumTextView;

  @NonNull
  public final TextView chattingToGuestTextView;

  @NonNull
  public final NestedScrollView contentsScrollView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView leftBottomButton;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View leftBottomGabButton;

  @NonNull
  public final FrameLayout loadingProgressBar;

  @NonNull
  public final LinearLayout rightBottomLayout;

  @NonNull
  public final TextView rightBottomSubTextView;

  @NonNull
  public final TextView rightBottomTextView;

  @NonNull
  public final TextView roomAddressTextView;

  @NonNull
  public final TextView roomNameTextView;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Stores its arguments without checking them; bind has already tested each looked-up view for
   * null before it calls this.
   */
  private FragmentHostBookingDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull SwipeRefreshLayout bookingDetailSwipeLayout,
      @NonNull LinearLayout bookingItemLayout, @NonNull TextView bookingUserNameTextView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull TextView callNumHintTextView,
      @NonNull TextView callNumTextView, @NonNull TextView chattingToGuestTextView,
      @NonNull NestedScrollView contentsScrollView, @NonNull TextView emailTextView,
      @NonNull TextView leftBottomButton, @NonNull View leftBottomGabButton,
      @NonNull FrameLayout loadingProgressBar, @NonNull LinearLayout rightBottomLayout,
      @NonNull TextView rightBottomSubTextView, @NonNull TextView rightBottomTextView,
      @NonNull TextView roomAddressTextView, @NonNull TextView roomNameTextView,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bookingDetailSwipeLayout = bookingDetailSwipeLayout;
    this.bookingItemLayout = bookingItemLayout;
    this.bookingUserNameTextView = bookingUserNameTextView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.callNumHintTextView = callNumHintTextView;
    this.callNumTextView = callNumTextView;
    this.chattingToGuestTextView = chattingToGuestTextView;
    this.contentsScrollView = contentsScrollView;
    this.emailTextView = emailTextView;
    this.leftBottomButton = leftBottomButton;
    this.leftBottomGabButton = leftBottomGabButton;
    this.loadingProgressBar = loadingProgressBar;
    this.rightBottomLayout = rightBottomLayout;
    this.rightBottomSubTextView = rightBottomSubTextView;
    this.rightBottomTextView = rightBottomTextView;
    this.roomAddressTextView = roomAddressTextView;
    this.roomNameTextView = roomNameTextView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params, so the layout_ attributes on the
    // XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build matching layout params for the root. attachToRoot
    // is always false so that the returned View is the layout's own root rather than parent, which
    // is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_host_booking_detail, parent, false);
    // This branch dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBookingDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one exit: a break jumps to the exception after
    // the block, while success returns from inside it.
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, and id is left unchanged here. A root of the wrong
      // type therefore fails with ClassCastException rather than the missing-view message.
      SwipeRefreshLayout bookingDetailSwipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.bookingItemLayout;
      LinearLayout bookingItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemLayout == null) {
        break missingId;
      }

      id = R.id.bookingUserNameTextView;
      TextView bookingUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingUserNameTextView == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.callNumHintTextView;
      TextView callNumHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (callNumHintTextView == null) {
        break missingId;
      }

      id = R.id.callNumTextView;
      TextView callNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (callNumTextView == null) {
        break missingId;
      }

      id = R.id.chattingToGuestTextView;
      TextView chattingToGuestTextView = ViewBindings.findChildViewById(rootView, id);
      if (chattingToGuestTextView == null) {
        break missingId;
      }

      id = R.id.contentsScrollView;
      NestedScrollView contentsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentsScrollView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.leftBottomButton;
      TextView leftBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomButton == null) {
        break missingId;
      }

      id = R.id.leftBottomGabButton;
      View leftBottomGabButton = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomGabButton == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.rightBottomLayout;
      LinearLayout rightBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomLayout == null) {
        break missingId;
      }

      id = R.id.rightBottomSubTextView;
      TextView rightBottomSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomSubTextView == null) {
        break missingId;
      }

      id = R.id.rightBottomTextView;
      TextView rightBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomTextView == null) {
        break missingId;
      }

      id = R.id.roomAddressTextView;
      TextView roomAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomAddressTextView == null) {
        break missingId;
      }

      id = R.id.roomNameTextView;
      TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all 18 child lookups succeed. rootView is cast a second time here for
      // the private root field.
      return new FragmentHostBookingDetailBinding((SwipeRefreshLayout) rootView, backImageView,
          bookingDetailSwipeLayout, bookingItemLayout, bookingUserNameTextView, bottomButtonLayout,
          callNumHintTextView, callNumTextView, chattingToGuestTextView, contentsScrollView,
          emailTextView, leftBottomButton, leftBottomGabButton, loadingProgressBar,
          rightBottomLayout, rightBottomSubTextView, rightBottomTextView, roomAddressTextView,
          roomNameTextView, titleLayout);
    }
    // Example: if backImageView is found but bookingItemLayout is not, id still holds
    // R.id.bookingItemLayout, so the message ends with that view's full resource name. Only the
    // first absent view is reported, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

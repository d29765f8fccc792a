/*
 * Wraps the fragment_message layout, holding a RelativeLayout root plus 12 child views in final
 * fields. The inflate overloads inflate that resource, optionally add it to a parent, and pass it
 * to bind. bind finds each child by id in declaration order and builds an instance only when all
 * 12 are present. Otherwise it throws a NullPointerException naming the first missing resource, so
 * an existing instance never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, typed as RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout chatListSwipeLayout;

  @NonNull
  public final LinearLayout chattingRoomListLayout;

  @NonNull
  public final FrameLayout chattingRoomListProgressBar;

  @NonNull
  public final RecyclerView chattingRoomListRecyclerView;

  @NonNull
  public final ImageView keywordDeleteImageView;

  @NonNull
  public final LinearLayout messageEmptyLayout;

  @NonNull
  public final ImageView reserveMessageImageView;

  @NonNull
  public final EditText roomNameSearchEditText;

  @NonNull
  public final LinearLayout statusFilterLayout;

  @NonNull
  public final AppCompatSpinner statusFilterSpinner;

  @NonNull
  public final TextView statusNameTextView;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only bind calls this, after checking all 12 views; the parameter order matches the fields.
   */
  private FragmentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout chatListSwipeLayout,
      @NonNull LinearLayout chattingRoomListLayout,
      @NonNull FrameLayout chattingRoomListProgressBar,
      @NonNull RecyclerView chattingRoomListRecyclerView,
      @NonNull ImageView keywordDeleteImageView, @NonNull LinearLayout messageEmptyLayout,
      @NonNull ImageView reserveMessageImageView, @NonNull EditText roomNameSearchEditText,
      @NonNull LinearLayout statusFilterLayout, @NonNull AppCompatSpinner statusFilterSpinner,
      @NonNull TextView statusNameTextView, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.chatListSwipeLayout = chatListSwipeLayout;
    this.chattingRoomListLayout = chattingRoomListLayout;
    this.chattingRoomListProgressBar = chattingRoomListProgressBar;
    this.chattingRoomListRecyclerView = chattingRoomListRecyclerView;
    this.keywordDeleteImageView = keywordDeleteImageView;
    this.messageEmptyLayout = messageEmptyLayout;
    this.reserveMessageImageView = reserveMessageImageView;
    this.roomNameSearchEditText = roomNameSearchEditText;
    this.statusFilterLayout = statusFilterLayout;
    this.statusFilterSpinner = statusFilterSpinner;
    this.statusNameTextView = statusNameTextView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and does not attach; the caller adds getRoot() to a container if needed.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent while keeping it detached until addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children of rootView are matched by id; rootView itself must be a RelativeLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the failing view; for
      // example, a layout that has the four views checked first but lacks keywordDeleteImageView
      // breaks with id set to R.id.keywordDeleteImageView.
      id = R.id.chatListSwipeLayout;
      // A null result means no view with this id was found; a view of a different class would
      // instead fail the cast to SwipeRefreshLayout.
      SwipeRefreshLayout chatListSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatListSwipeLayout == null) {
        break missingId;
      }

      id = R.id.chattingRoomListLayout;
      LinearLayout chattingRoomListLayout = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomListLayout == null) {
        break missingId;
      }

      id = R.id.chattingRoomListProgressBar;
      FrameLayout chattingRoomListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomListProgressBar == null) {
        break missingId;
      }

      id = R.id.chattingRoomListRecyclerView;
      RecyclerView chattingRoomListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomListRecyclerView == null) {
        break missingId;
      }

      id = R.id.keywordDeleteImageView;
      ImageView keywordDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (keywordDeleteImageView == null) {
        break missingId;
      }

      id = R.id.messageEmptyLayout;
      LinearLayout messageEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyLayout == null) {
        break missingId;
      }

      id = R.id.reserveMessageImageView;
      ImageView reserveMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (reserveMessageImageView == null) {
        break missingId;
      }

      // roomNameSearchEditText is found as an EditText, so the view under this id must be an
      // EditText or a subclass of it.
      id = R.id.roomNameSearchEditText;
      EditText roomNameSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameSearchEditText == null) {
        break missingId;
      }

      id = R.id.statusFilterLayout;
      LinearLayout statusFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterLayout == null) {
        break missingId;
      }

      id = R.id.statusFilterSpinner;
      AppCompatSpinner statusFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterSpinner == null) {
        break missingId;
      }

      id = R.id.statusNameTextView;
      TextView statusNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTextView == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 12 views exist.
      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded.
      return new FragmentMessageBinding((RelativeLayout) rootView, chatListSwipeLayout,
          chattingRoomListLayout, chattingRoomListProgressBar, chattingRoomListRecyclerView,
          keywordDeleteImageView, messageEmptyLayout, reserveMessageImageView,
          roomNameSearchEditText, statusFilterLayout, statusFilterSpinner, statusNameTextView,
          titleLayout);
    }
    // Runs only after a break; getResourceName gives the full name, such as
    // com.cydelor.mobileapp:id/titleLayout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time keeps every field non-null for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chatting_room_list_item layout, whose root is a RelativeLayout, to ten child views
 * found by id. inflate creates the view tree and passes its root to bind. bind checks each id in
 * turn and builds the binding only when all ten are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.CircleImageView;

public final class ChattingRoomListItemBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout, so callers get the root without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying R.id.dateInfoDivider is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View dateInfoDivider;

  @NonNull
  public final TextView dateInfoTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView newBadgeImageView;

  @NonNull
  public final TextView roomNameTextView;

  @NonNull
  public final TextView roomStateTextView;

  /**
   * The layout view must be a CircleImageView or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Only bind calls this, after all ten lookups succeed, so none of the fields can be null.
   */
  private ChattingRoomListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View dateInfoDivider, @NonNull TextView dateInfoTextView,
      @NonNull TextView dateTextView, @NonNull LinearLayout infoLayout,
      @NonNull TextView messageTextView, @NonNull ImageView newBadgeImageView,
      @NonNull TextView roomNameTextView, @NonNull TextView roomStateTextView,
      @NonNull CircleImageView userImageView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.dateInfoDivider = dateInfoDivider;
    this.dateInfoTextView = dateInfoTextView;
    this.dateTextView = dateTextView;
    this.infoLayout = infoLayout;
    this.messageTextView = messageTextView;
    this.newBadgeImageView = newBadgeImageView;
    this.roomNameTextView = roomNameTextView;
    this.roomStateTextView = roomStateTextView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.chatting_room_list_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingRoomListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The order matters only for the error. With infoLayout and userImageView both missing, the
    // lookup for infoLayout fails first, ends the block, and is the one reported.
    missingId: {
      id = R.id.dateInfoDivider;
      // A view found under the id but of the wrong class fails with ClassCastException on
      // assignment, not with the missing-view exception.
      View dateInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateInfoDivider == null) {
        break missingId;
      }

      id = R.id.dateInfoTextView;
      TextView dateInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateInfoTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.newBadgeImageView;
      ImageView newBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeImageView == null) {
        break missingId;
      }

      id = R.id.roomNameTextView;
      TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTextView == null) {
        break missingId;
      }

      id = R.id.roomStateTextView;
      TextView roomStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomStateTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      CircleImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The root cast runs last, after all ten children are found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ChattingRoomListItemBinding((RelativeLayout) rootView, dateInfoDivider,
          dateInfoTextView, dateTextView, infoLayout, messageTextView, newBadgeImageView,
          roomNameTextView, roomStateTextView, userImageView, userNameTextView);
    }
    // Yields the full resource name, for example "com.cydelor.mobileapp:id/infoLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

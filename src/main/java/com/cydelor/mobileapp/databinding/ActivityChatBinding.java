/*
 * Holds final references to the eleven child views of the activity_chat layout, together with its
 * FrameLayout root. Instances come only from the static methods. inflate builds the view tree from
 * the layout resource, adds it to a parent if asked, and passes the root to bind. bind looks up
 * every child by id in a fixed order. It either returns a binding with all references set or
 * throws naming the first id it could not find.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.ChattingRoomLayout;

@SuppressWarnings("unused")
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView bookingButtonTextView;

  @NonNull
  public final LinearLayout bookingOptionLayout;

  @NonNull
  public final TextView bookingScheduleTextView;

  @NonNull
  public final FrameLayout cameraImageView;

  @NonNull
  public final EditText chattingEdittext;

  @NonNull
  public final ChattingRoomLayout layoutChattingroom;

  @NonNull
  public final FrameLayout loadingProgressBar;

  @NonNull
  public final TextView roomNameTextView;

  @NonNull
  public final FrameLayout sendImageView;

  @NonNull
  public final TextView userNickNameTextView;

  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull TextView bookingButtonTextView, @NonNull LinearLayout bookingOptionLayout,
      @NonNull TextView bookingScheduleTextView, @NonNull FrameLayout cameraImageView,
      @NonNull EditText chattingEdittext, @NonNull ChattingRoomLayout layoutChattingroom,
      @NonNull FrameLayout loadingProgressBar, @NonNull TextView roomNameTextView,
      @NonNull FrameLayout sendImageView, @NonNull TextView userNickNameTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bookingButtonTextView = bookingButtonTextView;
    this.bookingOptionLayout = bookingOptionLayout;
    this.bookingScheduleTextView = bookingScheduleTextView;
    this.cameraImageView = cameraImageView;
    this.chattingEdittext = chattingEdittext;
    this.layoutChattingroom = layoutChattingroom;
    this.loadingProgressBar = loadingProgressBar;
    this.roomNameTextView = roomNameTextView;
    this.sendImageView = sendImageView;
    this.userNickNameTextView = userNickNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent is used only to build layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out of this block with id
    // still naming the missing view. For example, if backButton is found but bookingButtonTextView
    // is not, id holds R.id.bookingButtonTextView when the message is built below. Only the first
    // missing id in this order is reported.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bookingButtonTextView;
      TextView bookingButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonTextView == null) {
        break missingId;
      }

      id = R.id.bookingOptionLayout;
      LinearLayout bookingOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingOptionLayout == null) {
        break missingId;
      }

      id = R.id.bookingScheduleTextView;
      TextView bookingScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingScheduleTextView == null) {
        break missingId;
      }

      id = R.id.cameraImageView;
      FrameLayout cameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      id = R.id.chatting_edittext;
      EditText chattingEdittext = ViewBindings.findChildViewById(rootView, id);
      if (chattingEdittext == null) {
        break missingId;
      }

      id = R.id.layout_chattingroom;
      ChattingRoomLayout layoutChattingroom = ViewBindings.findChildViewById(rootView, id);
      if (layoutChattingroom == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.roomNameTextView;
      TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTextView == null) {
        break missingId;
      }

      id = R.id.sendImageView;
      FrameLayout sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.userNickNameTextView;
      TextView userNickNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the bound root to be a
      // FrameLayout, otherwise it throws ClassCastException.
      return new ActivityChatBinding((FrameLayout) rootView, backButton, bookingButtonTextView,
          bookingOptionLayout, bookingScheduleTextView, cameraImageView, chattingEdittext,
          layoutChattingroom, loadingProgressBar, roomNameTextView, sendImageView,
          userNickNameTextView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chatting_list_item layout: its root LinearLayout plus 22 child views reached by id,
 * held in public final fields for callers to use. inflate turns the layout resource into views and
 * hands the root to bind. bind looks up each child in a fixed order and constructs the object only
 * when all of them are found. The first id that cannot be found stops the lookup and is reported
 * in a NullPointerException, so the binding is built only if the layout contains every one of
 * these ids.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.CircleImageView;

public final class ChattingListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows ViewBinding's View return type to LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView. The view carrying R.id.dangerMessageLayout must be a TextView or subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView dangerMessageLayout;

  /**
   * Field names differ from the layout ids where the ids use underscores. This field is filled
   * from R.id.layout_chatting_date, and the other layout_ and textview_ fields follow the same
   * pattern.
   */
  @NonNull
  public final LinearLayout layoutChattingDate;

  @NonNull
  public final LinearLayout layoutReceiveMessage;

  @NonNull
  public final LinearLayout layoutSendMessage;

  @NonNull
  public final ImageView myMessageImageView;

  /**
   * Typed AppCompatTextView, narrower than the TextView used by the other text fields. The view
   * with R.id.myMessageTextView must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView myMessageTextView;

  @NonNull
  public final TextView nickNameTextView;

  @NonNull
  public final ImageView profileBgImageView;

  /**
   * The view with R.id.profileImageView must be a CircleImageView or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final ImageView receiveMessageImageView;

  @NonNull
  public final TextView receiveMessageTextView;

  @NonNull
  public final TextView systemMessageDateTextView;

  @NonNull
  public final LinearLayout systemMessageLayout;

  @NonNull
  public final TextView systemMessageTextView;

  @NonNull
  public final TextView systemMessageTitleTextView;

  @NonNull
  public final TextView textviewChattingDate;

  @NonNull
  public final TextView textviewReceiveMessageTime;

  @NonNull
  public final TextView textviewSendFail;

  @NonNull
  public final TextView textviewSendMessageTime;

  /**
   * This field and the two after it are plain View, so any view class carrying their ids is
   * accepted; bind checks only that each is present.
   */
  @NonNull
  public final View topMargin12View;

  @NonNull
  public final View topMargin4View;

  @NonNull
  public final View topMarginReceive8View;

  /**
   * Private: instances come only from bind, which calls this only after every lookup returned
   * non-null, so no field is ever null.
   */
  private ChattingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dangerMessageLayout, @NonNull LinearLayout layoutChattingDate,
      @NonNull LinearLayout layoutReceiveMessage, @NonNull LinearLayout layoutSendMessage,
      @NonNull ImageView myMessageImageView, @NonNull AppCompatTextView myMessageTextView,
      @NonNull TextView nickNameTextView, @NonNull ImageView profileBgImageView,
      @NonNull CircleImageView profileImageView, @NonNull ImageView receiveMessageImageView,
      @NonNull TextView receiveMessageTextView, @NonNull TextView systemMessageDateTextView,
      @NonNull LinearLayout systemMessageLayout, @NonNull TextView systemMessageTextView,
      @NonNull TextView systemMessageTitleTextView, @NonNull TextView textviewChattingDate,
      @NonNull TextView textviewReceiveMessageTime, @NonNull TextView textviewSendFail,
      @NonNull TextView textviewSendMessageTime, @NonNull View topMargin12View,
      @NonNull View topMargin4View, @NonNull View topMarginReceive8View) {
    this.rootView = rootView;
    this.dangerMessageLayout = dangerMessageLayout;
    this.layoutChattingDate = layoutChattingDate;
    this.layoutReceiveMessage = layoutReceiveMessage;
    this.layoutSendMessage = layoutSendMessage;
    this.myMessageImageView = myMessageImageView;
    this.myMessageTextView = myMessageTextView;
    this.nickNameTextView = nickNameTextView;
    this.profileBgImageView = profileBgImageView;
    this.profileImageView = profileImageView;
    this.receiveMessageImageView = receiveMessageImageView;
    this.receiveMessageTextView = receiveMessageTextView;
    this.systemMessageDateTextView = systemMessageDateTextView;
    this.systemMessageLayout = systemMessageLayout;
    this.systemMessageTextView = systemMessageTextView;
    this.systemMessageTitleTextView = systemMessageTitleTextView;
    this.textviewChattingDate = textviewChattingDate;
    this.textviewReceiveMessageTime = textviewReceiveMessageTime;
    this.textviewSendFail = textviewSendFail;
    this.textviewSendMessageTime = textviewSendMessageTime;
    this.topMargin12View = topMargin12View;
    this.topMargin4View = topMargin4View;
    this.topMarginReceive8View = topMarginReceive8View;
  }

  /**
   * Returns the same LinearLayout on every call. It is the root of the item's view tree that every
   * field lies under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params. Use the
    // three-argument overload with the real parent where those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent and
    // still returns the root itself. With true the inflater would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.chatting_list_item, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view whose tree holds the 22 ids, whether it came from inflate or from a layout
   * inflated elsewhere.
   */
  @NonNull
  public static ChattingListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order below, so when several views are absent only the earliest is named.
    // For example, with both nickNameTextView and textview_send_fail missing, the exception names
    // nickNameTextView and the later lookups never run.
    missingId: {
      id = R.id.dangerMessageLayout;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to the local's type, so a view of the wrong class throws ClassCastException here
      // instead of the missing-view exception.
      TextView dangerMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dangerMessageLayout == null) {
        break missingId;
      }

      id = R.id.layout_chatting_date;
      LinearLayout layoutChattingDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutChattingDate == null) {
        break missingId;
      }

      id = R.id.layout_receive_message;
      LinearLayout layoutReceiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiveMessage == null) {
        break missingId;
      }

      id = R.id.layout_send_message;
      LinearLayout layoutSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendMessage == null) {
        break missingId;
      }

      id = R.id.myMessageImageView;
      ImageView myMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMessageImageView == null) {
        break missingId;
      }

      id = R.id.myMessageTextView;
      AppCompatTextView myMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMessageTextView == null) {
        break missingId;
      }

      id = R.id.nickNameTextView;
      TextView nickNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTextView == null) {
        break missingId;
      }

      id = R.id.profileBgImageView;
      ImageView profileBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileBgImageView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.receiveMessageImageView;
      ImageView receiveMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageImageView == null) {
        break missingId;
      }

      id = R.id.receiveMessageTextView;
      TextView receiveMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageTextView == null) {
        break missingId;
      }

      id = R.id.systemMessageDateTextView;
      TextView systemMessageDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageDateTextView == null) {
        break missingId;
      }

      id = R.id.systemMessageLayout;
      LinearLayout systemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageLayout == null) {
        break missingId;
      }

      id = R.id.systemMessageTextView;
      TextView systemMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTextView == null) {
        break missingId;
      }

      id = R.id.systemMessageTitleTextView;
      TextView systemMessageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTitleTextView == null) {
        break missingId;
      }

      id = R.id.textview_chatting_date;
      TextView textviewChattingDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewChattingDate == null) {
        break missingId;
      }

      id = R.id.textview_receive_message_time;
      TextView textviewReceiveMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewReceiveMessageTime == null) {
        break missingId;
      }

      id = R.id.textview_send_fail;
      TextView textviewSendFail = ViewBindings.findChildViewById(rootView, id);
      if (textviewSendFail == null) {
        break missingId;
      }

      id = R.id.textview_send_message_time;
      TextView textviewSendMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewSendMessageTime == null) {
        break missingId;
      }

      id = R.id.topMargin12View;
      View topMargin12View = ViewBindings.findChildViewById(rootView, id);
      if (topMargin12View == null) {
        break missingId;
      }

      id = R.id.topMargin4View;
      View topMargin4View = ViewBindings.findChildViewById(rootView, id);
      if (topMargin4View == null) {
        break missingId;
      }

      id = R.id.topMarginReceive8View;
      View topMarginReceive8View = ViewBindings.findChildViewById(rootView, id);
      if (topMarginReceive8View == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast of rootView to LinearLayout comes last,
      // so a root of another type fails with ClassCastException after all the children were found.
      return new ChattingListItemBinding((LinearLayout) rootView, dangerMessageLayout,
          layoutChattingDate, layoutReceiveMessage, layoutSendMessage, myMessageImageView,
          myMessageTextView, nickNameTextView, profileBgImageView, profileImageView,
          receiveMessageImageView, receiveMessageTextView, systemMessageDateTextView,
          systemMessageLayout, systemMessageTextView, systemMessageTitleTextView,
          textviewChattingDate, textviewReceiveMessageTime, textviewSendFail,
          textviewSendMessageTime, topMargin12View, topMargin4View, topMarginReceive8View);
    }
    // getResourceName gives the full name, for example
    // "com.cydelor.mobileapp:id/profileImageView", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw integer id, so the absent view can be
    // identified from the log text alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

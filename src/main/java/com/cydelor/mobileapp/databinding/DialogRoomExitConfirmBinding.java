/*
 * Binds dialog_room_exit_confirm to ten typed child references under a LinearLayout root. These
 * are six TextViews, including closeButton and the message views, the LinearLayouts
 * exitCompleteButton and depositDeferLayout, the FrameLayout requestCareServiceLayout, and a plain
 * View named emptyView1. inflate creates the tree from the layout resource and passes its root to
 * bind, and bind also accepts a tree built elsewhere. Each child is found once in a fixed order,
 * and the result either has every field set or bind throws NullPointerException naming the first
 * ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class DialogRoomExitConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout depositDeferLayout;

  /**
   * Typed as a plain View, so a widget of any class with this ID satisfies the lookup; it is still
   * required, and its absence fails bind like any other child.
   */
  @NonNull
  public final View emptyView1;

  /**
   * Held as a LinearLayout container; nothing in this class makes it clickable or attaches a
   * listener.
   */
  @NonNull
  public final LinearLayout exitCompleteButton;

  @NonNull
  public final TextView exitCompleteSubMessage;

  @NonNull
  public final TextView houseExitMessageInfo1TextView;

  @NonNull
  public final TextView houseExitMessageInfo2TextView;

  @NonNull
  public final TextView houseExitMessageSubTextView;

  @NonNull
  public final TextView houseExitMessageTitleTextView;

  /**
   * The element with this ID must be a FrameLayout, since the lookup result is cast to this
   * field's type.
   */
  @NonNull
  public final FrameLayout requestCareServiceLayout;

  /**
   * Receives the views in the order bind found them; each argument has already passed a null check
   * there.
   */
  private DialogRoomExitConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull LinearLayout depositDeferLayout,
      @NonNull View emptyView1, @NonNull LinearLayout exitCompleteButton,
      @NonNull TextView exitCompleteSubMessage,
      @NonNull TextView houseExitMessageInfo1TextView,
      @NonNull TextView houseExitMessageInfo2TextView,
      @NonNull TextView houseExitMessageSubTextView,
      @NonNull TextView houseExitMessageTitleTextView,
      @NonNull FrameLayout requestCareServiceLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.depositDeferLayout = depositDeferLayout;
    this.emptyView1 = emptyView1;
    this.exitCompleteButton = exitCompleteButton;
    this.exitCompleteSubMessage = exitCompleteSubMessage;
    this.houseExitMessageInfo1TextView = houseExitMessageInfo1TextView;
    this.houseExitMessageInfo2TextView = houseExitMessageInfo2TextView;
    this.houseExitMessageSubTextView = houseExitMessageSubTextView;
    this.houseExitMessageTitleTextView = houseExitMessageTitleTextView;
    this.requestCareServiceLayout = requestCareServiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root for that parent without
    // attaching it yet; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_room_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogRoomExitConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block turns every failed lookup into a jump to the error path; id is updated
    // before each search, so it names the missing view when the block is left early.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.depositDeferLayout;
      LinearLayout depositDeferLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositDeferLayout == null) {
        break missingId;
      }

      id = R.id.emptyView1;
      View emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }

      id = R.id.exitCompleteButton;
      LinearLayout exitCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (exitCompleteButton == null) {
        break missingId;
      }

      id = R.id.exitCompleteSubMessage;
      TextView exitCompleteSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (exitCompleteSubMessage == null) {
        break missingId;
      }

      id = R.id.houseExitMessageInfo1TextView;
      TextView houseExitMessageInfo1TextView = ViewBindings.findChildViewById(rootView, id);
      if (houseExitMessageInfo1TextView == null) {
        break missingId;
      }

      id = R.id.houseExitMessageInfo2TextView;
      TextView houseExitMessageInfo2TextView = ViewBindings.findChildViewById(rootView, id);
      if (houseExitMessageInfo2TextView == null) {
        break missingId;
      }

      id = R.id.houseExitMessageSubTextView;
      TextView houseExitMessageSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseExitMessageSubTextView == null) {
        break missingId;
      }

      id = R.id.houseExitMessageTitleTextView;
      TextView houseExitMessageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseExitMessageTitleTextView == null) {
        break missingId;
      }

      id = R.id.requestCareServiceLayout;
      FrameLayout requestCareServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestCareServiceLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogRoomExitConfirmBinding((LinearLayout) rootView, closeButton,
          depositDeferLayout, emptyView1, exitCompleteButton, exitCompleteSubMessage,
          houseExitMessageInfo1TextView, houseExitMessageInfo2TextView, houseExitMessageSubTextView,
          houseExitMessageTitleTextView, requestCareServiceLayout);
    }
    // For example, a layout without requestCareServiceLayout passes the first nine checks and the
    // message ends in :id/requestCareServiceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_room_share: a LinearLayout root holding a closeButton TextView and two LinearLayout
 * rows, shareKakaoLayout and shareLinkLayout. inflate builds the tree and passes the root to bind,
 * which fetches each child by ID in turn. bind returns a binding with all three set, or throws
 * NullPointerException with the missing ID's resource name.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class DialogRoomShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  /**
   * Both share rows are held as LinearLayouts; nothing in this class attaches listeners or content
   * to them.
   */
  @NonNull
  public final LinearLayout shareKakaoLayout;

  @NonNull
  public final LinearLayout shareLinkLayout;

  private DialogRoomShareBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull LinearLayout shareKakaoLayout, @NonNull LinearLayout shareLinkLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.shareKakaoLayout = shareKakaoLayout;
    this.shareLinkLayout = shareLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the attach is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Trace: for a root lacking shareLinkLayout, the first two lookups succeed, the third returns
    // null, id still holds R.id.shareLinkLayout, and the error message ends in
    // :id/shareLinkLayout.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.shareKakaoLayout;
      LinearLayout shareKakaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareKakaoLayout == null) {
        break missingId;
      }

      id = R.id.shareLinkLayout;
      LinearLayout shareLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkLayout == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout, or ClassCastException follows.
      return new DialogRoomShareBinding((LinearLayout) rootView, closeButton, shareKakaoLayout,
          shareLinkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout whose LinearLayout root holds four TextViews. inflate builds the view tree
 * and calls bind, which looks up each TextView by ID and returns a binding only if all four are
 * present. If any is missing, bind stops at the first one in field order and throws a
 * NullPointerException with that resource's name.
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

public final class DialogChangeHostGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final TextView itemTitle2;

  @NonNull
  public final TextView moveToHostButton;

  private DialogChangeHostGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView itemTitle1, @NonNull TextView itemTitle2,
      @NonNull TextView moveToHostButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.moveToHostButton = moveToHostButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeHostGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeHostGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_host_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeHostGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // closeButton, itemTitle1, itemTitle2 and moveToHostButton are checked in that order; if
      // itemTitle1 and moveToHostButton are both missing, the error names itemTitle1.
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.itemTitle1;
      TextView itemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.itemTitle2;
      TextView itemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle2 == null) {
        break missingId;
      }

      id = R.id.moveToHostButton;
      TextView moveToHostButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToHostButton == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root must be a LinearLayout for this cast
      // to work.
      return new DialogChangeHostGuideBinding((LinearLayout) rootView, closeButton, itemTitle1,
          itemTitle2, moveToHostButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses String.concat, so the message is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

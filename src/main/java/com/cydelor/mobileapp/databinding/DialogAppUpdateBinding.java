/*
 * Binds the dialog_app_update layout: a LinearLayout root and three TextViews, dot1, dot2 and
 * updateButton, located by id. inflate produces the view tree and passes its root to bind. bind
 * checks the ids in that order and constructs the binding only if all three exist; otherwise it
 * throws a NullPointerException naming the first id it failed to find.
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

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  /**
   * Typed TextView. The view with R.id.updateButton must be a TextView or subclass, such as a
   * Button, for bind to succeed.
   */
  @NonNull
  public final TextView updateButton;

  private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView dot1,
      @NonNull TextView dot2, @NonNull TextView updateButton) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // With both dot1 and updateButton missing, the lookup stops at dot1 and only dot1 is reported.
    missingId: {
      id = R.id.dot1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.updateButton;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes after all three lookups, so a wrong root type
      // fails here with ClassCastException.
      return new DialogAppUpdateBinding((LinearLayout) rootView, dot1, dot2, updateButton);
    }
    // With dot2 missing, for example, the message reads "Missing required view with ID:
    // com.cydelor.mobileapp:id/dot2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

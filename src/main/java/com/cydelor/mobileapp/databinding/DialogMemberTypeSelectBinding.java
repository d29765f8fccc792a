/*
 * Holds the member-type-select dialog's LinearLayout root together with a close button and two
 * option layouts, findHouseLayout and sellHouseLayout. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the three children in order and either builds the
 * holder or throws a NullPointerException naming the first id it could not find.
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

public final class DialogMemberTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout findHouseLayout;

  @NonNull
  public final LinearLayout sellHouseLayout;

  private DialogMemberTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull LinearLayout findHouseLayout,
      @NonNull LinearLayout sellHouseLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.findHouseLayout = findHouseLayout;
    this.sellHouseLayout = sellHouseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params; the inflater is told not to attach, and
    // attaching happens below when requested, needing a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberTypeSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.findHouseLayout;
      LinearLayout findHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (findHouseLayout == null) {
        break missingId;
      }

      id = R.id.sellHouseLayout;
      LinearLayout sellHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellHouseLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so each argument is non-null as the
      // constructor annotations require.
      return new DialogMemberTypeSelectBinding((LinearLayout) rootView, closeButton, findHouseLayout,
          sellHouseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

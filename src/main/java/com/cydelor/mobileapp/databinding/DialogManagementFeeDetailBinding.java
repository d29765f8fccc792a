/*
 * Binds the management-fee-detail dialog: an ExpandableListView, an InputTypeWithCountLayout and
 * an OK button under a LinearLayout root that is also exposed as contentsView. inflate inflates
 * the layout and passes its root to bind. bind casts the root first, then finds the three children
 * in order and builds the holder, or throws a NullPointerException naming the first one missing.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.InputTypeWithCountLayout;

public final class DialogManagementFeeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the private root, so getRoot() and contentsView refer to one view.
   */
  @NonNull
  public final LinearLayout contentsView;

  @NonNull
  public final ExpandableListView frequenceExpandableListView;

  @NonNull
  public final InputTypeWithCountLayout managementFeeDetailInputTypeLayout;

  @NonNull
  public final TextView okButton;

  private DialogManagementFeeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentsView,
      @NonNull ExpandableListView frequenceExpandableListView,
      @NonNull InputTypeWithCountLayout managementFeeDetailInputTypeLayout,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.contentsView = contentsView;
    this.frequenceExpandableListView = frequenceExpandableListView;
    this.managementFeeDetailInputTypeLayout = managementFeeDetailInputTypeLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagementFeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagementFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_management_fee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagementFeeDetailBinding bind(@NonNull View rootView) {
    // The root layout itself also serves as contentsView.
    LinearLayout rootView1 = (LinearLayout) rootView;

    // The cast to rootView1 above runs before any lookup, so a non-LinearLayout root throws
    // ClassCastException even when every child exists.
    int id;
    // contentsView is not searched for, so only these three ids can appear in the missing-view
    // error.
    missingId: {
      id = R.id.frequenceExpandableListView;
      ExpandableListView frequenceExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (frequenceExpandableListView == null) {
        break missingId;
      }

      id = R.id.managementFeeDetailInputTypeLayout;
      InputTypeWithCountLayout managementFeeDetailInputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (managementFeeDetailInputTypeLayout == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once cast as rootView and once as rootView1, so
      // both fields share one object.
      return new DialogManagementFeeDetailBinding((LinearLayout) rootView, rootView1,
          frequenceExpandableListView, managementFeeDetailInputTypeLayout, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the full resource name of the first
    // child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

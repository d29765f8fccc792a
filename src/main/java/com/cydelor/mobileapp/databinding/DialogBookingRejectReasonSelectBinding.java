/*
 * Binds the seven child views of a dialog layout rooted in a LinearLayout: two TextViews, four
 * numbered LinearLayouts and one InputTypeWithCountLayout from the app's component package.
 * inflate and bind form a single path: inflate creates the view tree, and bind resolves every
 * child by ID before the private constructor stores them. Resolution is all-or-nothing. The first
 * absent child aborts with a NullPointerException carrying its resource name, and no partly filled
 * object is returned.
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
import com.cydelor.mobileapp.ui.component.InputTypeWithCountLayout;

public final class DialogBookingRejectReasonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout reason1Layout;

  @NonNull
  public final LinearLayout reason2Layout;

  @NonNull
  public final LinearLayout reason3Layout;

  @NonNull
  public final LinearLayout reason4Layout;

  @NonNull
  public final InputTypeWithCountLayout reasonEtcInputLayout;

  @NonNull
  public final TextView rejectButton;

  private DialogBookingRejectReasonSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull LinearLayout reason1Layout,
      @NonNull LinearLayout reason2Layout, @NonNull LinearLayout reason3Layout,
      @NonNull LinearLayout reason4Layout, @NonNull InputTypeWithCountLayout reasonEtcInputLayout,
      @NonNull TextView rejectButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.reason1Layout = reason1Layout;
    this.reason2Layout = reason2Layout;
    this.reason3Layout = reason3Layout;
    this.reason4Layout = reason4Layout;
    this.reasonEtcInputLayout = reasonEtcInputLayout;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingRejectReasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingRejectReasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so its layout params fit the parent.
    // attachToParent decides separately whether addView runs, and when it is true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_booking_reject_reason_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingRejectReasonSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor. A successful pass returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.reason1Layout;
      LinearLayout reason1Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason1Layout == null) {
        break missingId;
      }

      id = R.id.reason2Layout;
      LinearLayout reason2Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason2Layout == null) {
        break missingId;
      }

      id = R.id.reason3Layout;
      LinearLayout reason3Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason3Layout == null) {
        break missingId;
      }

      id = R.id.reason4Layout;
      LinearLayout reason4Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason4Layout == null) {
        break missingId;
      }

      id = R.id.reasonEtcInputLayout;
      // The lookup is generic, so the found view is cast to the declared InputTypeWithCountLayout
      // on assignment. A view with this ID but of another class fails with a ClassCastException
      // rather than the missing-view error.
      InputTypeWithCountLayout reasonEtcInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonEtcInputLayout == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // Reaching here means all seven views were found, so every non-null field is backed by a
      // real view.
      return new DialogBookingRejectReasonSelectBinding((LinearLayout) rootView, closeButton,
          reason1Layout, reason2Layout, reason3Layout, reason4Layout, reasonEtcInputLayout,
          rejectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

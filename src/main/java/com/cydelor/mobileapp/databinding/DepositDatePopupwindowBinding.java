/*
 * Binds the deposit_date_popupwindow layout: a RelativeLayout root with one required child, an
 * AppCompatImageView found by id. inflate builds the view tree and hands the root to bind. bind
 * returns the binding when the child exists and otherwise throws a NullPointerException carrying
 * the child's resource name.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class DepositDatePopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView depositDatePopupCloseImageView;

  private DepositDatePopupwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView depositDatePopupCloseImageView) {
    this.rootView = rootView;
    this.depositDatePopupCloseImageView = depositDatePopupCloseImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositDatePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its layout_ attributes get no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositDatePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false, and bind relies on
    // that.
    View root = inflater.inflate(R.layout.deposit_date_popupwindow, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositDatePopupwindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.depositDatePopupCloseImageView;
      // A view with this id that is not an AppCompatImageView throws ClassCastException here, not
      // the missing-view error.
      AppCompatImageView depositDatePopupCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (depositDatePopupCloseImageView == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new DepositDatePopupwindowBinding((RelativeLayout) rootView,
          depositDatePopupCloseImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

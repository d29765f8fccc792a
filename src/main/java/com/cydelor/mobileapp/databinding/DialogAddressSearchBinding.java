/*
 * Binds the dialog_address_search layout: a LinearLayout root holding one NonLeakingWebView found
 * by id. inflate creates the views and passes the root to bind, which resolves the web view. If
 * the web view is absent, bind throws a NullPointerException naming its id.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.NonLeakingWebView;

public final class DialogAddressSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout view with R.id.customWebView must be a NonLeakingWebView or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final NonLeakingWebView customWebView;

  private DialogAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull NonLeakingWebView customWebView) {
    this.rootView = rootView;
    this.customWebView = customWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated root itself while still giving
    // it layout params from parent.
    View root = inflater.inflate(R.layout.dialog_address_search, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.customWebView;
      NonLeakingWebView customWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      // rootView is cast only after the child is found; a root of another class throws
      // ClassCastException.
      return new DialogAddressSearchBinding((LinearLayout) rootView, customWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

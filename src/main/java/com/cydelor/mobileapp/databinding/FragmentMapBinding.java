/*
 * Wraps the fragment_map layout, whose root view is itself a NonLeakingWebView, so the root and
 * the mapWebView field are the same object.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.NonLeakingWebView;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final NonLeakingWebView rootView;

  @NonNull
  public final NonLeakingWebView mapWebView;

  private FragmentMapBinding(@NonNull NonLeakingWebView rootView,
      @NonNull NonLeakingWebView mapWebView) {
    this.rootView = rootView;
    this.mapWebView = mapWebView;
  }

  @Override
  @NonNull
  public NonLeakingWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no child lookup; casting null succeeds, so a null root
    // would otherwise yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the layout's root is the web view itself; a root of another
    // class throws ClassCastException here.
    NonLeakingWebView mapWebView = (NonLeakingWebView) rootView;

    return new FragmentMapBinding((NonLeakingWebView) rootView, mapWebView);
  }
}

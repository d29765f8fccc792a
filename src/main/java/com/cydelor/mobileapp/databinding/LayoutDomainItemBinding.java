/*
 * Binds the domain item layout, whose root is itself the domain TextView. bind does no child
 * lookup: after a null check it casts the root and stores it both as the root and as
 * domainTextView, which therefore refer to the same object.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydelor.mobileapp.R;

public final class LayoutDomainItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView domainTextView;

  private LayoutDomainItemBinding(@NonNull TextView rootView, @NonNull TextView domainTextView) {
    this.rootView = rootView;
    this.domainTextView = domainTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDomainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDomainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_domain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDomainItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup follows that would reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView domainTextView = (TextView) rootView;

    return new LayoutDomainItemBinding((TextView) rootView, domainTextView);
  }
}

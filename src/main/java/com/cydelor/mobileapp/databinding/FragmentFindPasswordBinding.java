/*
 * Gives typed access to the views of the fragment_find_password layout: a LinearLayout root with
 * eight required children. Both inflate methods create the view tree and then call bind, and bind
 * can also be given a tree that was inflated elsewhere. bind finds each child by id in a fixed
 * order. It builds the binding through the private constructor only when all eight are found and
 * throws otherwise, so a returned instance never holds a null field.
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
import com.cydelor.mobileapp.ui.component.InputTypeLayout;

public final class FragmentFindPasswordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object passed to bind, after the
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final InputTypeLayout confirmPwInputLayout;

  @NonNull
  public final TextView kmCertButton;

  @NonNull
  public final InputTypeLayout newPwInputLayout;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final LinearLayout passwordResetLayout;

  @NonNull
  public final LinearLayout phoneNumAuthLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to create an instance; the views arrive already found and
   * checked and are stored without further tests.
   */
  private FragmentFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull InputTypeLayout confirmPwInputLayout,
      @NonNull TextView kmCertButton, @NonNull InputTypeLayout newPwInputLayout,
      @NonNull TextView okButton, @NonNull LinearLayout passwordResetLayout,
      @NonNull LinearLayout phoneNumAuthLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.confirmPwInputLayout = confirmPwInputLayout;
    this.kmCertButton = kmCertButton;
    this.newPwInputLayout = newPwInputLayout;
    this.okButton = okButton;
    this.passwordResetLayout = passwordResetLayout;
    this.phoneNumAuthLayout = phoneNumAuthLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is done by
    // hand below, which makes inflate return the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_find_password, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    // Each step stores its id before searching, so after a break id still names the view that
    // failed; if kmCertButton and okButton were both absent, kmCertButton is reported because it
    // is searched first.
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.confirmPwInputLayout;
      InputTypeLayout confirmPwInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwInputLayout == null) {
        break missingId;
      }

      id = R.id.kmCertButton;
      TextView kmCertButton = ViewBindings.findChildViewById(rootView, id);
      if (kmCertButton == null) {
        break missingId;
      }

      id = R.id.newPwInputLayout;
      InputTypeLayout newPwInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPwInputLayout == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.passwordResetLayout;
      LinearLayout passwordResetLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumAuthLayout;
      LinearLayout phoneNumAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumAuthLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast also requires the root given to
      // bind to be a LinearLayout.
      return new FragmentFindPasswordBinding((LinearLayout) rootView, backImageView,
          confirmPwInputLayout, kmCertButton, newPwInputLayout, okButton, passwordResetLayout,
          phoneNumAuthLayout, titleTextView);
    }
    // getResourceName turns the numeric id back into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.cydelor.mobileapp:id/okButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

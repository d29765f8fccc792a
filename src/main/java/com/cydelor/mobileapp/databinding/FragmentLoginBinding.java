/*
 * Maps the eight child views of the fragment_login layout to typed fields: two LinearLayout
 * controls, two InputTypeLayout fields and four TextView fields. Callers obtain it through
 * inflate, which inflates the layout and calls bind, or through bind on an existing tree. bind
 * looks up every child and builds the holder only when each one exists, and getRoot exposes the
 * outer LinearLayout.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoLoginCheckLayout;

  @NonNull
  public final LinearLayout backImageView;

  /**
   * Typed as the app's own InputTypeLayout, so its methods can be called on this field without a
   * cast.
   */
  @NonNull
  public final InputTypeLayout emailInputLayout;

  @NonNull
  public final TextView findEmailTextView;

  @NonNull
  public final TextView findPasswordTextView;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final InputTypeLayout passwordInputLayout;

  /**
   * Private, so every instance passes through bind's checks. Arguments are taken positionally, and
   * several share a type, so a reordered call would still compile.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoLoginCheckLayout, @NonNull LinearLayout backImageView,
      @NonNull InputTypeLayout emailInputLayout, @NonNull TextView findEmailTextView,
      @NonNull TextView findPasswordTextView, @NonNull TextView joinButton,
      @NonNull TextView loginButton, @NonNull InputTypeLayout passwordInputLayout) {
    this.rootView = rootView;
    this.autoLoginCheckLayout = autoLoginCheckLayout;
    this.backImageView = backImageView;
    this.emailInputLayout = emailInputLayout;
    this.findEmailTextView = findEmailTextView;
    this.findPasswordTextView = findPasswordTextView;
    this.joinButton = joinButton;
    this.loginButton = loginButton;
    this.passwordInputLayout = passwordInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated view itself comes back. The parent only
    // contributes layout params, and addView below performs any attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.autoLoginCheckLayout;
      LinearLayout autoLoginCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginCheckLayout == null) {
        break missingId;
      }

      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      // If the view under this id is not an InputTypeLayout, this typed assignment throws
      // ClassCastException instead of breaking out.
      InputTypeLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.findEmailTextView;
      TextView findEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (findEmailTextView == null) {
        break missingId;
      }

      id = R.id.findPasswordTextView;
      TextView findPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (findPasswordTextView == null) {
        break missingId;
      }

      id = R.id.joinButton;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      InputTypeLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, autoLoginCheckLayout, backImageView,
          emailInputLayout, findEmailTextView, findPasswordTextView, joinButton, loginButton,
          passwordInputLayout);
    }
    // id names the first view that was missing. For example, if joinButton is absent, the five
    // lookups before it pass, id is R.id.joinButton, and its full resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

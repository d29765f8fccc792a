/*
 * Wraps the fragment_user_info layout so callers reach its 26 child views through typed final
 * fields instead of repeated ID lookups. Callers either use an inflate overload, which inflates
 * the layout and hands the resulting tree to bind, or call bind directly on a tree they already
 * hold. bind resolves each required ID in a fixed order. Only when every lookup succeeds does it
 * call the private constructor; otherwise it throws before any binding object exists. The instance
 * keeps no mutable state: every field is final and set once, and getRoot returns the top-level
 * RelativeLayout.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.CircleImageView;
import com.cydelor.mobileapp.ui.component.InputTypeLayout;

/**
 * Holds references only and never detaches or releases views, so the bound views stay reachable
 * for as long as a caller keeps this object.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the passed view to RelativeLayout, so the
   * layout's root element must be that class or a subclass for binding to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final InputTypeLayout bankAccountNumInputLayout;

  @NonNull
  public final InputTypeLayout bankNameInputLayout;

  @NonNull
  public final InputTypeLayout bankUserNameInputLayout;

  @NonNull
  public final LinearLayout cirtificatedCompleteLayout;

  @NonNull
  public final TextView editCompleteButton;

  @NonNull
  public final InputTypeLayout emailInputLayout;

  @NonNull
  public final LinearLayout hostBankInfoLayout;

  @NonNull
  public final LinearLayout hostHeaderLayout;

  @NonNull
  public final EditText hostInfoEditText;

  @NonNull
  public final TextView hostInfoErrorMessageTextView;

  @NonNull
  public final LinearLayout hostInfoLayout;

  @NonNull
  public final LinearLayout hostMoreInfoLayout;

  @NonNull
  public final TextView infoTitleTextView;

  @NonNull
  public final TextView inputTextSizeTextView;

  @NonNull
  public final TextView leaveTextView;

  @NonNull
  public final InputTypeLayout nameInputLayout;

  @NonNull
  public final InputTypeLayout passwordConfirmInputLayout;

  @NonNull
  public final InputTypeLayout passwordInputLayout;

  @NonNull
  public final TextView phoneAuthPrivateButton;

  @NonNull
  public final TextView phoneNumEditTextView;

  @NonNull
  public final InputTypeLayout phoneNumInputLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Declared as the project's CircleImageView, so the view at this ID must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final FrameLayout userImageViewLayout;

  @NonNull
  public final NestedScrollView userInfoScrollView;

  /**
   * Private, so the only way to obtain an instance is through bind, directly or via inflate. bind
   * has already proved every argument non-null before this runs, which is why the constructor does
   * no checks of its own.
   */
  private FragmentUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull InputTypeLayout bankAccountNumInputLayout,
      @NonNull InputTypeLayout bankNameInputLayout, @NonNull InputTypeLayout bankUserNameInputLayout,
      @NonNull LinearLayout cirtificatedCompleteLayout, @NonNull TextView editCompleteButton,
      @NonNull InputTypeLayout emailInputLayout, @NonNull LinearLayout hostBankInfoLayout,
      @NonNull LinearLayout hostHeaderLayout, @NonNull EditText hostInfoEditText,
      @NonNull TextView hostInfoErrorMessageTextView, @NonNull LinearLayout hostInfoLayout,
      @NonNull LinearLayout hostMoreInfoLayout, @NonNull TextView infoTitleTextView,
      @NonNull TextView inputTextSizeTextView, @NonNull TextView leaveTextView,
      @NonNull InputTypeLayout nameInputLayout, @NonNull InputTypeLayout passwordConfirmInputLayout,
      @NonNull InputTypeLayout passwordInputLayout, @NonNull TextView phoneAuthPrivateButton,
      @NonNull TextView phoneNumEditTextView, @NonNull InputTypeLayout phoneNumInputLayout,
      @NonNull FrameLayout titleLayout, @NonNull CircleImageView userImageView,
      @NonNull FrameLayout userImageViewLayout, @NonNull NestedScrollView userInfoScrollView) {
    // Only references are stored; the same view objects found in the tree are exposed through the
    // public fields.
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bankAccountNumInputLayout = bankAccountNumInputLayout;
    this.bankNameInputLayout = bankNameInputLayout;
    this.bankUserNameInputLayout = bankUserNameInputLayout;
    this.cirtificatedCompleteLayout = cirtificatedCompleteLayout;
    this.editCompleteButton = editCompleteButton;
    this.emailInputLayout = emailInputLayout;
    this.hostBankInfoLayout = hostBankInfoLayout;
    this.hostHeaderLayout = hostHeaderLayout;
    this.hostInfoEditText = hostInfoEditText;
    this.hostInfoErrorMessageTextView = hostInfoErrorMessageTextView;
    this.hostInfoLayout = hostInfoLayout;
    this.hostMoreInfoLayout = hostMoreInfoLayout;
    this.infoTitleTextView = infoTitleTextView;
    this.inputTextSizeTextView = inputTextSizeTextView;
    this.leaveTextView = leaveTextView;
    this.nameInputLayout = nameInputLayout;
    this.passwordConfirmInputLayout = passwordConfirmInputLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneAuthPrivateButton = phoneAuthPrivateButton;
    this.phoneNumEditTextView = phoneNumEditTextView;
    this.phoneNumInputLayout = phoneNumInputLayout;
    this.titleLayout = titleLayout;
    this.userImageView = userImageView;
    this.userImageViewLayout = userImageViewLayout;
    this.userInfoScrollView = userInfoScrollView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast; it returns the
   * exact view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the layout's root layout_* attributes have no parent to
   * produce layout params from; the caller must attach the view and size it.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent lets the inflater build the root's layout params from its attributes. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. This makes the return value the layout root itself
    // rather than the parent, which is what bind needs. Attaching, when requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // Attaching happens before bind, so the view is already inside the parent even if bind then
    // throws for a missing ID.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs, including one inflated elsewhere. It
   * returns a binding only if all 26 lookups succeed; otherwise it throws NullPointerException
   * naming the first missing ID.
   */
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, with id still set to
    // the ID just tried. A full success returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      // Lookups run in field order. If both hostInfoEditText and userImageView were absent, only
      // hostInfoEditText would be reported, because the checks stop at the first null.
      id = R.id.backImageView;
      // The generic return is assigned to the declared type. A view of an incompatible class at
      // this ID therefore throws ClassCastException here instead of producing the missing-view
      // error.
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bankAccountNumInputLayout;
      InputTypeLayout bankAccountNumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumInputLayout == null) {
        break missingId;
      }

      id = R.id.bankNameInputLayout;
      InputTypeLayout bankNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bankUserNameInputLayout;
      InputTypeLayout bankUserNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankUserNameInputLayout == null) {
        break missingId;
      }

      id = R.id.cirtificatedCompleteLayout;
      LinearLayout cirtificatedCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (cirtificatedCompleteLayout == null) {
        break missingId;
      }

      id = R.id.editCompleteButton;
      TextView editCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (editCompleteButton == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      InputTypeLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.hostBankInfoLayout;
      LinearLayout hostBankInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostBankInfoLayout == null) {
        break missingId;
      }

      id = R.id.hostHeaderLayout;
      LinearLayout hostHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostHeaderLayout == null) {
        break missingId;
      }

      id = R.id.hostInfoEditText;
      EditText hostInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostInfoEditText == null) {
        break missingId;
      }

      id = R.id.hostInfoErrorMessageTextView;
      TextView hostInfoErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (hostInfoErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.hostInfoLayout;
      LinearLayout hostInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostInfoLayout == null) {
        break missingId;
      }

      id = R.id.hostMoreInfoLayout;
      LinearLayout hostMoreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostMoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.infoTitleTextView;
      TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      id = R.id.inputTextSizeTextView;
      TextView inputTextSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextSizeTextView == null) {
        break missingId;
      }

      id = R.id.leaveTextView;
      TextView leaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTextView == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      InputTypeLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordConfirmInputLayout;
      InputTypeLayout passwordConfirmInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      InputTypeLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneAuthPrivateButton;
      TextView phoneAuthPrivateButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthPrivateButton == null) {
        break missingId;
      }

      id = R.id.phoneNumEditTextView;
      TextView phoneNumEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEditTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumInputLayout;
      InputTypeLayout phoneNumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInputLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userImageView;
      CircleImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userImageViewLayout;
      FrameLayout userImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageViewLayout == null) {
        break missingId;
      }

      id = R.id.userInfoScrollView;
      NestedScrollView userInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoScrollView == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A missing child is therefore reported
      // before a wrong root type could raise ClassCastException.
      return new FragmentUserInfoBinding((RelativeLayout) rootView, backImageView,
          bankAccountNumInputLayout, bankNameInputLayout, bankUserNameInputLayout,
          cirtificatedCompleteLayout, editCompleteButton, emailInputLayout, hostBankInfoLayout,
          hostHeaderLayout, hostInfoEditText, hostInfoErrorMessageTextView, hostInfoLayout,
          hostMoreInfoLayout, infoTitleTextView, inputTextSizeTextView, leaveTextView,
          nameInputLayout, passwordConfirmInputLayout, passwordInputLayout, phoneAuthPrivateButton,
          phoneNumEditTextView, phoneNumInputLayout, titleLayout, userImageView, userImageViewLayout,
          userInfoScrollView);
    }
    // getResourceName gives "package:type/entry", e.g. "com.cydelor.mobileapp:id/backImageView"
    // when backImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced; code that wants to
    // catch a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

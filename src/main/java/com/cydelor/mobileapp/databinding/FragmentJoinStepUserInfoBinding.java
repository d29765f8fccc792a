/*
 * Binds the join user-info step layout, rooted at a RelativeLayout, to twenty-one typed child
 * fields, including InputTypeLayout, InputTypeWithCountLayout and CircleImageView views. inflate
 * creates the tree from R.layout.fragment_join_step_user_info, may add it to a parent, then passes
 * the root to bind. bind searches for each child by id in a fixed order and constructs the binding
 * only when every one exists, so all public fields of an instance are non-null. A missing child
 * makes bind throw a NullPointerException naming the first missing id, and a child of the wrong
 * class fails its typed assignment.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.CircleImageView;
import com.cydelor.mobileapp.ui.component.InputTypeLayout;
import com.cydelor.mobileapp.ui.component.InputTypeWithCountLayout;

public final class FragmentJoinStepUserInfoBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot. It is the same object passed to bind, cast to
   * RelativeLayout.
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
  public final LinearLayout domainItemLayout;

  /**
   * Typed HorizontalScrollView, so the view found under this id must be assignable to that class.
   */
  @NonNull
  public final HorizontalScrollView domainListScrollView;

  @NonNull
  public final InputTypeLayout emailInputLayout;

  /**
   * The only field typed InputTypeWithCountLayout, so its lookup needs a view assignable to that
   * class under this id.
   */
  @NonNull
  public final InputTypeWithCountLayout hostInfoInputTypeLayout;

  @NonNull
  public final LinearLayout hostMoreInfoLayout;

  @NonNull
  public final ProgressBar joinProgressBar;

  @NonNull
  public final InputTypeLayout nameInputLayout;

  @NonNull
  public final TextView nextJoinButton;

  @NonNull
  public final InputTypeLayout passwordConfirmInputLayout;

  @NonNull
  public final InputTypeLayout passwordInputLayout;

  @NonNull
  public final TextView phoneAuthPrivateButton;

  @NonNull
  public final InputTypeLayout phoneNumInputLayout;

  @NonNull
  public final InputTypeLayout recommenderPhoneNumInputLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The view under this id must be assignable to CircleImageView, or bind's typed assignment
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final FrameLayout userImageViewLayout;

  /**
   * Stores each argument by position with no checks. Many parameters share a type: nine
   * InputTypeLayout, three TextView, three LinearLayout and two FrameLayout. A swap in bind's call
   * still compiles but binds the wrong view.
   */
  private FragmentJoinStepUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull InputTypeLayout bankAccountNumInputLayout,
      @NonNull InputTypeLayout bankNameInputLayout,
      @NonNull InputTypeLayout bankUserNameInputLayout, @NonNull LinearLayout domainItemLayout,
      @NonNull HorizontalScrollView domainListScrollView,
      @NonNull InputTypeLayout emailInputLayout,
      @NonNull InputTypeWithCountLayout hostInfoInputTypeLayout,
      @NonNull LinearLayout hostMoreInfoLayout, @NonNull ProgressBar joinProgressBar,
      @NonNull InputTypeLayout nameInputLayout, @NonNull TextView nextJoinButton,
      @NonNull InputTypeLayout passwordConfirmInputLayout,
      @NonNull InputTypeLayout passwordInputLayout, @NonNull TextView phoneAuthPrivateButton,
      @NonNull InputTypeLayout phoneNumInputLayout,
      @NonNull InputTypeLayout recommenderPhoneNumInputLayout, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleTextView, @NonNull CircleImageView userImageView,
      @NonNull FrameLayout userImageViewLayout) {
    // Nothing here tests for null. The non-null fields rely entirely on bind's checks before this
    // call.
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bankAccountNumInputLayout = bankAccountNumInputLayout;
    this.bankNameInputLayout = bankNameInputLayout;
    this.bankUserNameInputLayout = bankUserNameInputLayout;
    this.domainItemLayout = domainItemLayout;
    this.domainListScrollView = domainListScrollView;
    this.emailInputLayout = emailInputLayout;
    this.hostInfoInputTypeLayout = hostInfoInputTypeLayout;
    this.hostMoreInfoLayout = hostMoreInfoLayout;
    this.joinProgressBar = joinProgressBar;
    this.nameInputLayout = nameInputLayout;
    this.nextJoinButton = nextJoinButton;
    this.passwordConfirmInputLayout = passwordConfirmInputLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneAuthPrivateButton = phoneAuthPrivateButton;
    this.phoneNumInputLayout = phoneNumInputLayout;
    this.recommenderPhoneNumInputLayout = recommenderPhoneNumInputLayout;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.userImageView = userImageView;
    this.userImageViewLayout = userImageViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinStepUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinStepUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // keeping the returned view the layout root, which bind needs. Inflating with attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_join_step_user_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent here throws NullPointerException, so
      // callers must pass one in that case.
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, bind still throws, but the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentJoinStepUserInfoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups follow the alphabetical order of the id names, which decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.backImageView;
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

      id = R.id.domainItemLayout;
      LinearLayout domainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (domainItemLayout == null) {
        break missingId;
      }

      id = R.id.domainListScrollView;
      HorizontalScrollView domainListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (domainListScrollView == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      InputTypeLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.hostInfoInputTypeLayout;
      // The result is cast to InputTypeWithCountLayout at this assignment. A view of another class
      // under this id throws ClassCastException before the null check runs.
      InputTypeWithCountLayout hostInfoInputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostInfoInputTypeLayout == null) {
        break missingId;
      }

      id = R.id.hostMoreInfoLayout;
      LinearLayout hostMoreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostMoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.joinProgressBar;
      ProgressBar joinProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (joinProgressBar == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      InputTypeLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.nextJoinButton;
      TextView nextJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (nextJoinButton == null) {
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

      id = R.id.phoneNumInputLayout;
      InputTypeLayout phoneNumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInputLayout == null) {
        break missingId;
      }

      id = R.id.recommenderPhoneNumInputLayout;
      InputTypeLayout recommenderPhoneNumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommenderPhoneNumInputLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      // userImageView is searched before userImageViewLayout, so if both are missing the message
      // names userImageView.
      CircleImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userImageViewLayout;
      FrameLayout userImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageViewLayout == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The rootView cast requires a RelativeLayout root,
      // otherwise it throws ClassCastException.
      return new FragmentJoinStepUserInfoBinding((RelativeLayout) rootView, backImageView,
          bankAccountNumInputLayout, bankNameInputLayout, bankUserNameInputLayout, domainItemLayout,
          domainListScrollView, emailInputLayout, hostInfoInputTypeLayout, hostMoreInfoLayout,
          joinProgressBar, nameInputLayout, nextJoinButton, passwordConfirmInputLayout,
          passwordInputLayout, phoneAuthPrivateButton, phoneNumInputLayout,
          recommenderPhoneNumInputLayout, titleLayout, titleTextView, userImageView,
          userImageViewLayout);
    }
    // Example: if emailInputLayout is absent, id is R.id.emailInputLayout at the break and the
    // remaining fourteen lookups are skipped. The message then ends with its full resource name,
    // in the package:id/emailInputLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

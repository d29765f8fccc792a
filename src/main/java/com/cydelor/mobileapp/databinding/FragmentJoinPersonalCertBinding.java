/*
 * Binds the personal-cert join layout, whose root is a RelativeLayout, to nine typed child fields.
 * inflate creates the tree from R.layout.fragment_join_personal_cert and may add it to a parent.
 * bind then looks up every child by id in a fixed order and builds an instance only when all nine
 * exist, so its public fields are never null.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentJoinPersonalCertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final LinearLayout certWithLicenseLayout;

  @NonNull
  public final TextView completeButton;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View completeButtonGab;

  @NonNull
  public final ProgressBar joinProgressBar;

  @NonNull
  public final TextView phoneAuthPrivateButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Each argument goes into the field of the same name. bind passes them by position, so the
   * argument order in its call must follow this parameter list.
   */
  private FragmentJoinPersonalCertBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull LinearLayout certWithLicenseLayout,
      @NonNull TextView completeButton, @NonNull View completeButtonGab,
      @NonNull ProgressBar joinProgressBar, @NonNull TextView phoneAuthPrivateButton,
      @NonNull TextView skipButton, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.certWithLicenseLayout = certWithLicenseLayout;
    this.completeButton = completeButton;
    this.completeButtonGab = completeButtonGab;
    this.joinProgressBar = joinProgressBar;
    this.phoneAuthPrivateButton = phoneAuthPrivateButton;
    this.skipButton = skipButton;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinPersonalCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving any placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinPersonalCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root rather than the
    // parent. The optional attach below uses addView instead.
    View root = inflater.inflate(R.layout.fragment_join_personal_cert, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinPersonalCertBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.certWithLicenseLayout;
      LinearLayout certWithLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (certWithLicenseLayout == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.completeButtonGab;
      View completeButtonGab = ViewBindings.findChildViewById(rootView, id);
      if (completeButtonGab == null) {
        break missingId;
      }

      id = R.id.joinProgressBar;
      // findChildViewById is generic and its result is cast to ProgressBar at this assignment. A
      // view with this id of another class therefore throws ClassCastException, not the
      // missing-view error.
      ProgressBar joinProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (joinProgressBar == null) {
        break missingId;
      }

      id = R.id.phoneAuthPrivateButton;
      TextView phoneAuthPrivateButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthPrivateButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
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

      // All nine lookups have succeeded at this point. The root cast requires the bound view to be
      // a RelativeLayout.
      return new FragmentJoinPersonalCertBinding((RelativeLayout) rootView, bottomButtonLayout,
          certWithLicenseLayout, completeButton, completeButtonGab, joinProgressBar,
          phoneAuthPrivateButton, skipButton, titleLayout, titleTextView);
    }
    // Example: if skipButton is absent, the break leaves id as R.id.skipButton. The message names
    // skipButton, and the titleLayout and titleTextView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_license_cert layout: four tab labels, each
 * paired with a plain View underline, four image views, a description text, and several
 * button-like controls. inflate builds the tree from the layout and passes it to bind, and bind
 * can also wrap a tree that already exists. bind resolves all seventeen children and constructs
 * the holder only if each one is found. The fields are final and public, so a fragment reads them
 * directly after binding and shows getRoot as its content.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentLicenseCertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citizenLicenseTab;

  /**
   * Declared as a plain View, so callers get only View methods such as visibility or background
   * without a cast. The other three TabLine fields are typed the same way.
   */
  @NonNull
  public final View citizenLicenseTabLine;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView driverLicenseTab;

  @NonNull
  public final View driverLicenseTabLine;

  @NonNull
  public final TextView foreignerLicenseTab;

  @NonNull
  public final View foreignerLicenseTabLine;

  @NonNull
  public final ImageView passportBgImageView;

  @NonNull
  public final TextView passportTab;

  @NonNull
  public final View passportTabLine;

  @NonNull
  public final ImageView photoBgImageView;

  @NonNull
  public final TextView photoDescriptionTextView;

  @NonNull
  public final TextView rePhotoButton;

  @NonNull
  public final LinearLayout registLicenseButtonLayout;

  @NonNull
  public final ImageView selectedPhotoImageView;

  @NonNull
  public final TextView takeLicenseButton;

  /**
   * Private, so instances come only from bind. The parameter order must match the call in bind,
   * because many neighbouring parameters share a type, and a swapped pair would still compile but
   * wire the wrong views.
   */
  private FragmentLicenseCertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView citizenLicenseTab, @NonNull View citizenLicenseTabLine,
      @NonNull ImageView closeImageView, @NonNull TextView completeButton,
      @NonNull TextView driverLicenseTab, @NonNull View driverLicenseTabLine,
      @NonNull TextView foreignerLicenseTab, @NonNull View foreignerLicenseTabLine,
      @NonNull ImageView passportBgImageView, @NonNull TextView passportTab,
      @NonNull View passportTabLine, @NonNull ImageView photoBgImageView,
      @NonNull TextView photoDescriptionTextView, @NonNull TextView rePhotoButton,
      @NonNull LinearLayout registLicenseButtonLayout, @NonNull ImageView selectedPhotoImageView,
      @NonNull TextView takeLicenseButton) {
    this.rootView = rootView;
    this.citizenLicenseTab = citizenLicenseTab;
    this.citizenLicenseTabLine = citizenLicenseTabLine;
    this.closeImageView = closeImageView;
    this.completeButton = completeButton;
    this.driverLicenseTab = driverLicenseTab;
    this.driverLicenseTabLine = driverLicenseTabLine;
    this.foreignerLicenseTab = foreignerLicenseTab;
    this.foreignerLicenseTabLine = foreignerLicenseTabLine;
    this.passportBgImageView = passportBgImageView;
    this.passportTab = passportTab;
    this.passportTabLine = passportTabLine;
    this.photoBgImageView = photoBgImageView;
    this.photoDescriptionTextView = photoDescriptionTextView;
    this.rePhotoButton = rePhotoButton;
    this.registLicenseButtonLayout = registLicenseButtonLayout;
    this.selectedPhotoImageView = selectedPhotoImageView;
    this.takeLicenseButton = takeLicenseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed into bind, which inflate may already have
    // added to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentLicenseCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout params are left unset, unlike
    // inflating against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the parent, when given, only supplies layout params here.
    // Attaching is left to addView below, so the returned view is always the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_license_cert, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseCertBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below without nested
    // ifs or a flag. Control can only leave the block normally through the return at its end.
    missingId: {
      id = R.id.citizenLicenseTab;
      // findChildViewById is generic, and the declared local type fixes its result type. A view of
      // another class under this id fails with ClassCastException at this assignment rather than
      // breaking out.
      TextView citizenLicenseTab = ViewBindings.findChildViewById(rootView, id);
      if (citizenLicenseTab == null) {
        break missingId;
      }

      id = R.id.citizenLicenseTabLine;
      View citizenLicenseTabLine = ViewBindings.findChildViewById(rootView, id);
      if (citizenLicenseTabLine == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.driverLicenseTab;
      TextView driverLicenseTab = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseTab == null) {
        break missingId;
      }

      id = R.id.driverLicenseTabLine;
      View driverLicenseTabLine = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseTabLine == null) {
        break missingId;
      }

      id = R.id.foreignerLicenseTab;
      TextView foreignerLicenseTab = ViewBindings.findChildViewById(rootView, id);
      if (foreignerLicenseTab == null) {
        break missingId;
      }

      id = R.id.foreignerLicenseTabLine;
      View foreignerLicenseTabLine = ViewBindings.findChildViewById(rootView, id);
      if (foreignerLicenseTabLine == null) {
        break missingId;
      }

      id = R.id.passportBgImageView;
      ImageView passportBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (passportBgImageView == null) {
        break missingId;
      }

      id = R.id.passportTab;
      TextView passportTab = ViewBindings.findChildViewById(rootView, id);
      if (passportTab == null) {
        break missingId;
      }

      id = R.id.passportTabLine;
      View passportTabLine = ViewBindings.findChildViewById(rootView, id);
      if (passportTabLine == null) {
        break missingId;
      }

      id = R.id.photoBgImageView;
      ImageView photoBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoBgImageView == null) {
        break missingId;
      }

      id = R.id.photoDescriptionTextView;
      TextView photoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.rePhotoButton;
      TextView rePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (rePhotoButton == null) {
        break missingId;
      }

      id = R.id.registLicenseButtonLayout;
      LinearLayout registLicenseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (registLicenseButtonLayout == null) {
        break missingId;
      }

      id = R.id.selectedPhotoImageView;
      ImageView selectedPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotoImageView == null) {
        break missingId;
      }

      id = R.id.takeLicenseButton;
      TextView takeLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (takeLicenseButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout.
      return new FragmentLicenseCertBinding((LinearLayout) rootView, citizenLicenseTab,
          citizenLicenseTabLine, closeImageView, completeButton, driverLicenseTab,
          driverLicenseTabLine, foreignerLicenseTab, foreignerLicenseTabLine, passportBgImageView,
          passportTab, passportTabLine, photoBgImageView, photoDescriptionTextView, rePhotoButton,
          registLicenseButtonLayout, selectedPhotoImageView, takeLicenseButton);
    }
    // id still holds the value assigned just before the break, which is the first view found
    // missing in the order above. For example, if only rePhotoButton is absent, the thirteen
    // earlier lookups pass and the message names R.id.rePhotoButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call, so a layout lacking several ids shows them one
    // at a time across runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

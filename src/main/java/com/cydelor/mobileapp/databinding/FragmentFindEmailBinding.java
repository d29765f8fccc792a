/*
 * Binds the find-email layout, a LinearLayout root holding backImageView, two InputTypeLayout
 * fields (nameInputLayout and phoneNumInputLayout) and an okButton text view. inflate builds the
 * tree from the layout resource and hands its root to bind. bind looks the four ids up in field
 * order and either returns the filled binding or throws, naming the first id it did not find.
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

public final class FragmentFindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  /**
   * Declared as InputTypeLayout, so the element with this id must be that class or a subclass, or
   * bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final InputTypeLayout nameInputLayout;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final InputTypeLayout phoneNumInputLayout;

  private FragmentFindEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull InputTypeLayout nameInputLayout,
      @NonNull TextView okButton, @NonNull InputTypeLayout phoneNumInputLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.nameInputLayout = nameInputLayout;
    this.okButton = okButton;
    this.phoneNumInputLayout = phoneNumInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent;
    // attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.fragment_find_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      InputTypeLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // Checked third, so a layout missing both okButton and phoneNumInputLayout reports okButton.
      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.phoneNumInputLayout;
      InputTypeLayout phoneNumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInputLayout == null) {
        break missingId;
      }

      return new FragmentFindEmailBinding((LinearLayout) rootView, backImageView, nameInputLayout,
          okButton, phoneNumInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is bind's only failure signal; it never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

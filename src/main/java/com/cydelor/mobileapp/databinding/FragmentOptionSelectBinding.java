/*
 * Binds the fragment_option_select layout, a LinearLayout root with four required children, to
 * typed final fields. inflate builds the tree and passes its root to bind, which looks up each
 * child by ID and either constructs the binding or throws with the first missing ID.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentOptionSelectBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one; exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  /**
   * Bound as a TextView, so it is a TextView rather than a Button.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final RecyclerView selectOptionRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private FragmentOptionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull TextView saveButton,
      @NonNull RecyclerView selectOptionRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.saveButton = saveButton;
    this.selectOptionRecyclerView = selectOptionRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's LayoutParams come from parent without attaching it; a true attachToParent then
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionSelectBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // Each failed lookup breaks here with id naming that view, skipping the return and falling
    // through to the throw.
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selectOptionRecyclerView;
      RecyclerView selectOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root cast fails if the layout's top
      // element is not a LinearLayout.
      return new FragmentOptionSelectBinding((LinearLayout) rootView, backImageView, saveButton,
          selectOptionRecyclerView, titleTextView);
    }
    // Example: with saveButton absent, id is R.id.saveButton and the message names it, even if
    // later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

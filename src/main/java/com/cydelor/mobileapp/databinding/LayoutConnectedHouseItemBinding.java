/*
 * Holds typed references to the connected house item layout. Its RelativeLayout root contains a
 * check box image and its frame, a house image inside a RadiusFrameLayout, and text views for
 * name, address and open state. inflate builds the view tree and passes it to bind. bind looks up
 * all seven children by id in a fixed order and either returns a binding with every field set or
 * throws a NullPointerException naming the first missing id. Once a binding exists its final
 * fields are non-null, so callers can use them without checks.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class LayoutConnectedHouseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout checkBoxImageLayout;

  @NonNull
  public final ImageView checkBoxImageView;

  @NonNull
  public final TextView houseAddressTextView;

  @NonNull
  public final RadiusFrameLayout houseImageLayout;

  @NonNull
  public final ImageView houseImageView;

  @NonNull
  public final TextView houseNameTextView;

  @NonNull
  public final TextView openStateTextView;

  private LayoutConnectedHouseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout checkBoxImageLayout, @NonNull ImageView checkBoxImageView,
      @NonNull TextView houseAddressTextView, @NonNull RadiusFrameLayout houseImageLayout,
      @NonNull ImageView houseImageView, @NonNull TextView houseNameTextView,
      @NonNull TextView openStateTextView) {
    this.rootView = rootView;
    this.checkBoxImageLayout = checkBoxImageLayout;
    this.checkBoxImageView = checkBoxImageView;
    this.houseAddressTextView = houseAddressTextView;
    this.houseImageLayout = houseImageLayout;
    this.houseImageView = houseImageView;
    this.houseNameTextView = houseNameTextView;
    this.openStateTextView = openStateTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectedHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectedHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout params from it. Attaching is left off
    // here because attaching inside inflate would return the parent rather than the item root.
    View root = inflater.inflate(R.layout.layout_connected_house_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectedHouseItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id is set before each search, so a break leaves it holding the id that failed. Lookups stop
    // at the first miss: if houseImageView and openStateTextView are both absent, only
    // houseImageView is reported.
    missingId: {
      id = R.id.checkBoxImageLayout;
      FrameLayout checkBoxImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImageLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxImageView;
      ImageView checkBoxImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImageView == null) {
        break missingId;
      }

      id = R.id.houseAddressTextView;
      TextView houseAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressTextView == null) {
        break missingId;
      }

      id = R.id.houseImageLayout;
      // The generic lookup result is cast on assignment. A view of another class under this id
      // fails with ClassCastException here rather than taking the null path.
      RadiusFrameLayout houseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseImageLayout == null) {
        break missingId;
      }

      id = R.id.houseImageView;
      ImageView houseImageView = ViewBindings.findChildViewById(rootView, id);
      if (houseImageView == null) {
        break missingId;
      }

      id = R.id.houseNameTextView;
      TextView houseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTextView == null) {
        break missingId;
      }

      id = R.id.openStateTextView;
      TextView openStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (openStateTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a RelativeLayout for this
      // cast to pass.
      return new LayoutConnectedHouseItemBinding((RelativeLayout) rootView, checkBoxImageLayout,
          checkBoxImageView, houseAddressTextView, houseImageLayout, houseImageView,
          houseNameTextView, openStateTextView);
    }
    // The numeric id is resolved to its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

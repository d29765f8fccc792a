/*
 * Binds the views of the fragment_search_filter layout to typed fields, so callers reach them
 * without their own id lookups. Either inflate creates the layout and hands its root to bind, or
 * an existing view tree is passed to bind directly. bind looks up all 27 child views by id in a
 * fixed order and calls the private constructor only once every one is found. If any view is
 * missing, bind ends with a NullPointerException naming that id. An instance holds only final
 * references, each set once, and no other state.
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

import com.google.android.material.slider.RangeSlider;
import com.cydelor.mobileapp.R;

/**
 * Implements ViewBinding, so code that handles any binding can reach the root through getRoot
 * without knowing this layout's fields.
 */
public final class FragmentSearchFilterBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed LinearLayout because bind casts the view it
   * receives to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, because bind builds an instance only after each
   * of its lookups returned a view, so callers need no null checks.
   */
  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final LinearLayout aptLayout;

  @NonNull
  public final TextView aptTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout earlyEnterDiscountLayout;

  @NonNull
  public final LinearLayout hotelLayout;

  @NonNull
  public final TextView hotelTextView;

  @NonNull
  public final LinearLayout longTermDiscountLayout;

  @NonNull
  public final LinearLayout multiPartLayout;

  @NonNull
  public final TextView multipartTextView;

  @NonNull
  public final LinearLayout opistelLayout;

  @NonNull
  public final TextView opistelTextView;

  @NonNull
  public final TextView parkTextView;

  @NonNull
  public final LinearLayout parkingLayout;

  @NonNull
  public final LinearLayout petLayout;

  @NonNull
  public final TextView petTextView;

  /**
   * The only field that is not a LinearLayout, TextView or ImageView; it is found and cast like
   * the rest, so a different widget under this id fails with a ClassCastException inside bind.
   */
  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView resetFilterTextView;

  @NonNull
  public final ImageView roomOneImageView;

  @NonNull
  public final LinearLayout roomOneLayout;

  @NonNull
  public final ImageView roomThreeImageView;

  @NonNull
  public final LinearLayout roomThreeLayout;

  @NonNull
  public final ImageView roomTwoImageView;

  @NonNull
  public final LinearLayout roomTwoLayout;

  @NonNull
  public final TextView selectedPriceRangeTextView;

  @NonNull
  public final LinearLayout subwayNearLayout;

  @NonNull
  public final TextView subwayTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument; it stores
   * references and does no lookup or validation of its own.
   */
  private FragmentSearchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyTextView, @NonNull LinearLayout aptLayout,
      @NonNull TextView aptTextView, @NonNull ImageView closeImageView,
      @NonNull LinearLayout earlyEnterDiscountLayout, @NonNull LinearLayout hotelLayout,
      @NonNull TextView hotelTextView, @NonNull LinearLayout longTermDiscountLayout,
      @NonNull LinearLayout multiPartLayout, @NonNull TextView multipartTextView,
      @NonNull LinearLayout opistelLayout, @NonNull TextView opistelTextView,
      @NonNull TextView parkTextView, @NonNull LinearLayout parkingLayout,
      @NonNull LinearLayout petLayout, @NonNull TextView petTextView,
      @NonNull RangeSlider rangeSlider, @NonNull TextView resetFilterTextView,
      @NonNull ImageView roomOneImageView, @NonNull LinearLayout roomOneLayout,
      @NonNull ImageView roomThreeImageView, @NonNull LinearLayout roomThreeLayout,
      @NonNull ImageView roomTwoImageView, @NonNull LinearLayout roomTwoLayout,
      @NonNull TextView selectedPriceRangeTextView, @NonNull LinearLayout subwayNearLayout,
      @NonNull TextView subwayTextView) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.aptLayout = aptLayout;
    this.aptTextView = aptTextView;
    this.closeImageView = closeImageView;
    this.earlyEnterDiscountLayout = earlyEnterDiscountLayout;
    this.hotelLayout = hotelLayout;
    this.hotelTextView = hotelTextView;
    this.longTermDiscountLayout = longTermDiscountLayout;
    this.multiPartLayout = multiPartLayout;
    this.multipartTextView = multipartTextView;
    this.opistelLayout = opistelLayout;
    this.opistelTextView = opistelTextView;
    this.parkTextView = parkTextView;
    this.parkingLayout = parkingLayout;
    this.petLayout = petLayout;
    this.petTextView = petTextView;
    this.rangeSlider = rangeSlider;
    this.resetFilterTextView = resetFilterTextView;
    this.roomOneImageView = roomOneImageView;
    this.roomOneLayout = roomOneLayout;
    this.roomThreeImageView = roomThreeImageView;
    this.roomThreeLayout = roomThreeLayout;
    this.roomTwoImageView = roomTwoImageView;
    this.roomTwoLayout = roomTwoLayout;
    this.selectedPriceRangeTextView = selectedPriceRangeTextView;
    this.subwayNearLayout = subwayNearLayout;
    this.subwayTextView = subwayTextView;
  }

  /**
   * Returns exactly the view handed to bind, so after inflate it is the inflated layout root and
   * never the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and false, so the root is not
   * attached and gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that LayoutInflater returns the layout's own root
    // instead of parent, which bind needs. Parent is still passed so the root's layout parameters
    // are taken from it. When attachToParent is true, parent must be non-null or addView is called
    // on null.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated trees go through the same checks as trees passed to bind from outside.
    return bind(root);
  }

  /**
   * rootView must be this layout's root: every child is searched for under it, and it is cast to
   * LinearLayout at the end.
   */
  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Only the first absent view in this order is reported, e.g. if both aptLayout and petLayout
    // are missing, the message names aptLayout; petLayout surfaces only after aptLayout is
    // restored.
    missingId: {
      id = R.id.applyTextView;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // matches. The result is assigned to the expected widget type, so a view of another type
      // fails here with a ClassCastException, not with the missing-view message.
      TextView applyTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.aptLayout;
      LinearLayout aptLayout = ViewBindings.findChildViewById(rootView, id);
      if (aptLayout == null) {
        break missingId;
      }

      id = R.id.aptTextView;
      TextView aptTextView = ViewBindings.findChildViewById(rootView, id);
      if (aptTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountLayout;
      LinearLayout earlyEnterDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountLayout == null) {
        break missingId;
      }

      id = R.id.hotelLayout;
      LinearLayout hotelLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelLayout == null) {
        break missingId;
      }

      id = R.id.hotelTextView;
      TextView hotelTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotelTextView == null) {
        break missingId;
      }

      id = R.id.longTermDiscountLayout;
      LinearLayout longTermDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (longTermDiscountLayout == null) {
        break missingId;
      }

      id = R.id.multiPartLayout;
      LinearLayout multiPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiPartLayout == null) {
        break missingId;
      }

      id = R.id.multipartTextView;
      TextView multipartTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipartTextView == null) {
        break missingId;
      }

      id = R.id.opistelLayout;
      LinearLayout opistelLayout = ViewBindings.findChildViewById(rootView, id);
      if (opistelLayout == null) {
        break missingId;
      }

      id = R.id.opistelTextView;
      TextView opistelTextView = ViewBindings.findChildViewById(rootView, id);
      if (opistelTextView == null) {
        break missingId;
      }

      id = R.id.parkTextView;
      TextView parkTextView = ViewBindings.findChildViewById(rootView, id);
      if (parkTextView == null) {
        break missingId;
      }

      id = R.id.parkingLayout;
      LinearLayout parkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingLayout == null) {
        break missingId;
      }

      id = R.id.petLayout;
      LinearLayout petLayout = ViewBindings.findChildViewById(rootView, id);
      if (petLayout == null) {
        break missingId;
      }

      id = R.id.petTextView;
      TextView petTextView = ViewBindings.findChildViewById(rootView, id);
      if (petTextView == null) {
        break missingId;
      }

      // The order of these lookups matches the constructor's parameter order, so adding a view
      // means adding a lookup here, a parameter and an argument in the same position.
      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.resetFilterTextView;
      TextView resetFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterTextView == null) {
        break missingId;
      }

      id = R.id.roomOneImageView;
      ImageView roomOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomOneImageView == null) {
        break missingId;
      }

      id = R.id.roomOneLayout;
      LinearLayout roomOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomOneLayout == null) {
        break missingId;
      }

      id = R.id.roomThreeImageView;
      ImageView roomThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomThreeImageView == null) {
        break missingId;
      }

      id = R.id.roomThreeLayout;
      LinearLayout roomThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomThreeLayout == null) {
        break missingId;
      }

      id = R.id.roomTwoImageView;
      ImageView roomTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomTwoImageView == null) {
        break missingId;
      }

      id = R.id.roomTwoLayout;
      LinearLayout roomTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTwoLayout == null) {
        break missingId;
      }

      id = R.id.selectedPriceRangeTextView;
      TextView selectedPriceRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPriceRangeTextView == null) {
        break missingId;
      }

      id = R.id.subwayNearLayout;
      LinearLayout subwayNearLayout = ViewBindings.findChildViewById(rootView, id);
      if (subwayNearLayout == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and the block ends with the return,
      // so the code after the block runs only after a break.
      id = R.id.subwayTextView;
      TextView subwayTextView = ViewBindings.findChildViewById(rootView, id);
      if (subwayTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, e.g. when bind is
      // given a child of the layout instead of its root.
      return new FragmentSearchFilterBinding((LinearLayout) rootView, applyTextView, aptLayout,
          aptTextView, closeImageView, earlyEnterDiscountLayout, hotelLayout, hotelTextView,
          longTermDiscountLayout, multiPartLayout, multipartTextView, opistelLayout,
          opistelTextView, parkTextView, parkingLayout, petLayout, petTextView, rangeSlider,
          resetFilterTextView, roomOneImageView, roomOneLayout, roomThreeImageView, roomThreeLayout,
          roomTwoImageView, roomTwoLayout, selectedPriceRangeTextView, subwayNearLayout,
          subwayTextView);
    }
    // The name carries package, type and entry, e.g. "com.cydelor.mobileapp:id/rangeSlider" when
    // the slider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and other callers need neither declare nor catch it; the
    // message is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

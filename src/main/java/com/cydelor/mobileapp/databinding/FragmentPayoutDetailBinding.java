/*
 * Resolves the views of the fragment_payout_detail layout into typed final fields, so callers can
 * reach each of its thirty-one child views without repeated ID lookups. Callers get an instance
 * from either inflate overload, which inflates the layout and hands the root to bind, or from bind
 * directly on a view inflated elsewhere. bind checks every child in a fixed order and calls the
 * private constructor only when all of them were found. As a result, each public field of a
 * returned instance refers to an existing view. The fields are set once and the binding holds no
 * other state.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentPayoutDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot. bind casts the
   * view it receives to LinearLayout to fill this field, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfoTextView;

  /**
   * Typed as LinearLayout, so the view under this ID must be a LinearLayout at runtime. Otherwise
   * bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final RelativeLayout cleanFeeLayout;

  @NonNull
  public final TextView cleanFeeValueTextView;

  @NonNull
  public final ScrollView contentsScrollView;

  @NonNull
  public final RelativeLayout contractCancelRefundLayout;

  @NonNull
  public final TextView contractCancelRefundPercentTextView;

  @NonNull
  public final TextView contractCancelRefundTextView;

  @NonNull
  public final AppCompatImageView depositDateQuestionImageView;

  @NonNull
  public final TextView depositDateTextView;

  @NonNull
  public final TextView depositDateTitleTextView;

  /**
   * Several entries come in pairs of a RelativeLayout and a TextView, such as
   * earlyEnterDiscountLayout and earlyEnterDiscountTextView. Both are bound separately, so callers
   * can act on the container and on its text independently.
   */
  @NonNull
  public final RelativeLayout earlyEnterDiscountLayout;

  @NonNull
  public final TextView earlyEnterDiscountTextView;

  @NonNull
  public final RelativeLayout leaseFeeLayout;

  @NonNull
  public final TextView leaseFeeValueTextView;

  @NonNull
  public final RelativeLayout longLeaseDiscountLayout;

  @NonNull
  public final TextView longLeaseDiscountTextView;

  @NonNull
  public final RelativeLayout manageFeeLayout;

  @NonNull
  public final TextView manageFeeValueTextView;

  /**
   * Declared as plain View, so bind accepts any view class under this ID. It is the only child
   * field here without a narrower type.
   */
  @NonNull
  public final View notCancelLineView;

  @NonNull
  public final TextView serviceFeeDiscountTextView;

  @NonNull
  public final TextView serviceFeeTextView;

  @NonNull
  public final RelativeLayout subEarlyEnterDiscountLayout;

  @NonNull
  public final TextView subEarlyEnterDiscountTextView;

  @NonNull
  public final RelativeLayout subLeaseFeeLayout;

  @NonNull
  public final TextView subLeaseFeeValueTextView;

  @NonNull
  public final RelativeLayout subLongLeaseDiscountLayout;

  @NonNull
  public final TextView subLongLeaseDiscountTextView;

  @NonNull
  public final RelativeLayout totalLeaseFeeLayout;

  @NonNull
  public final TextView totalLeaseFeeValueTextView;

  @NonNull
  public final TextView totalReceiveAmountTextView;

  /**
   * Private, so instances come only from bind, which passes the views in declaration order after
   * checking each for null. There are thirty-two view parameters, many of the same type, so
   * swapping two of them here or at the call would still compile but would bind the wrong view.
   */
  private FragmentPayoutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfoTextView, @NonNull LinearLayout backImageView,
      @NonNull RelativeLayout cleanFeeLayout, @NonNull TextView cleanFeeValueTextView,
      @NonNull ScrollView contentsScrollView,
      @NonNull RelativeLayout contractCancelRefundLayout,
      @NonNull TextView contractCancelRefundPercentTextView,
      @NonNull TextView contractCancelRefundTextView,
      @NonNull AppCompatImageView depositDateQuestionImageView,
      @NonNull TextView depositDateTextView, @NonNull TextView depositDateTitleTextView,
      @NonNull RelativeLayout earlyEnterDiscountLayout,
      @NonNull TextView earlyEnterDiscountTextView, @NonNull RelativeLayout leaseFeeLayout,
      @NonNull TextView leaseFeeValueTextView, @NonNull RelativeLayout longLeaseDiscountLayout,
      @NonNull TextView longLeaseDiscountTextView, @NonNull RelativeLayout manageFeeLayout,
      @NonNull TextView manageFeeValueTextView, @NonNull View notCancelLineView,
      @NonNull TextView serviceFeeDiscountTextView, @NonNull TextView serviceFeeTextView,
      @NonNull RelativeLayout subEarlyEnterDiscountLayout,
      @NonNull TextView subEarlyEnterDiscountTextView, @NonNull RelativeLayout subLeaseFeeLayout,
      @NonNull TextView subLeaseFeeValueTextView,
      @NonNull RelativeLayout subLongLeaseDiscountLayout,
      @NonNull TextView subLongLeaseDiscountTextView,
      @NonNull RelativeLayout totalLeaseFeeLayout, @NonNull TextView totalLeaseFeeValueTextView,
      @NonNull TextView totalReceiveAmountTextView) {
    // Only references are stored; the views stay in the hierarchy under rootView and are not
    // detached.
    this.rootView = rootView;
    this.accountInfoTextView = accountInfoTextView;
    this.backImageView = backImageView;
    this.cleanFeeLayout = cleanFeeLayout;
    this.cleanFeeValueTextView = cleanFeeValueTextView;
    this.contentsScrollView = contentsScrollView;
    this.contractCancelRefundLayout = contractCancelRefundLayout;
    this.contractCancelRefundPercentTextView = contractCancelRefundPercentTextView;
    this.contractCancelRefundTextView = contractCancelRefundTextView;
    this.depositDateQuestionImageView = depositDateQuestionImageView;
    this.depositDateTextView = depositDateTextView;
    this.depositDateTitleTextView = depositDateTitleTextView;
    this.earlyEnterDiscountLayout = earlyEnterDiscountLayout;
    this.earlyEnterDiscountTextView = earlyEnterDiscountTextView;
    this.leaseFeeLayout = leaseFeeLayout;
    this.leaseFeeValueTextView = leaseFeeValueTextView;
    this.longLeaseDiscountLayout = longLeaseDiscountLayout;
    this.longLeaseDiscountTextView = longLeaseDiscountTextView;
    this.manageFeeLayout = manageFeeLayout;
    this.manageFeeValueTextView = manageFeeValueTextView;
    this.notCancelLineView = notCancelLineView;
    this.serviceFeeDiscountTextView = serviceFeeDiscountTextView;
    this.serviceFeeTextView = serviceFeeTextView;
    this.subEarlyEnterDiscountLayout = subEarlyEnterDiscountLayout;
    this.subEarlyEnterDiscountTextView = subEarlyEnterDiscountTextView;
    this.subLeaseFeeLayout = subLeaseFeeLayout;
    this.subLeaseFeeValueTextView = subLeaseFeeValueTextView;
    this.subLongLeaseDiscountLayout = subLongLeaseDiscountLayout;
    this.subLongLeaseDiscountTextView = subLongLeaseDiscountTextView;
    this.totalLeaseFeeLayout = totalLeaseFeeLayout;
    this.totalLeaseFeeValueTextView = totalLeaseFeeValueTextView;
    this.totalReceiveAmountTextView = totalReceiveAmountTextView;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use the root's
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: LayoutInflater then has nothing to build LayoutParams from, so the
   * layout_ attributes on the XML root are not applied. The caller must add the view to a
   * container itself.
   */
  @NonNull
  public static FragmentPayoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams for the root, because the inflater is told not to attach.
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static FragmentPayoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payout_detail, parent, false);
    // Attaching here rather than through the inflater keeps root as the layout's own top view,
    // which bind needs. Letting the inflater attach would make it return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the subtree below rootView
   * via its children, so rootView itself is never matched by ID.
   */
  @NonNull
  public static FragmentPayoutDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup and is reported by name.
    int id;
    // Each break jumps past the return to the error path below the block. Reaching the code after
    // the block therefore always means some lookup returned null.
    missingId: {
      // id is assigned before each lookup, so on a break it still holds the ID that failed.
      // Example: if the layout lacks depositDateTextView, the first nine lookups succeed and the
      // tenth returns null. The message then names depositDateTextView, and the later IDs are
      // never checked.
      id = R.id.accountInfoTextView;
      // The generic lookup result is assigned to a typed local, so a view with this ID but of
      // another class causes ClassCastException here instead of a null.
      TextView accountInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTextView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cleanFeeLayout;
      RelativeLayout cleanFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanFeeLayout == null) {
        break missingId;
      }

      id = R.id.cleanFeeValueTextView;
      TextView cleanFeeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cleanFeeValueTextView == null) {
        break missingId;
      }

      id = R.id.contentsScrollView;
      ScrollView contentsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentsScrollView == null) {
        break missingId;
      }

      id = R.id.contractCancelRefundLayout;
      RelativeLayout contractCancelRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelRefundLayout == null) {
        break missingId;
      }

      id = R.id.contractCancelRefundPercentTextView;
      TextView contractCancelRefundPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelRefundPercentTextView == null) {
        break missingId;
      }

      id = R.id.contractCancelRefundTextView;
      TextView contractCancelRefundTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelRefundTextView == null) {
        break missingId;
      }

      id = R.id.depositDateQuestionImageView;
      // The view found under this ID must be an AppCompatImageView instance at runtime for this
      // assignment to succeed.
      AppCompatImageView depositDateQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (depositDateQuestionImageView == null) {
        break missingId;
      }

      id = R.id.depositDateTextView;
      TextView depositDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositDateTextView == null) {
        break missingId;
      }

      id = R.id.depositDateTitleTextView;
      TextView depositDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountLayout;
      RelativeLayout earlyEnterDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountLayout == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountTextView;
      TextView earlyEnterDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountTextView == null) {
        break missingId;
      }

      id = R.id.leaseFeeLayout;
      RelativeLayout leaseFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaseFeeLayout == null) {
        break missingId;
      }

      id = R.id.leaseFeeValueTextView;
      TextView leaseFeeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaseFeeValueTextView == null) {
        break missingId;
      }

      id = R.id.longLeaseDiscountLayout;
      RelativeLayout longLeaseDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (longLeaseDiscountLayout == null) {
        break missingId;
      }

      id = R.id.longLeaseDiscountTextView;
      TextView longLeaseDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (longLeaseDiscountTextView == null) {
        break missingId;
      }

      id = R.id.manageFeeLayout;
      RelativeLayout manageFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageFeeLayout == null) {
        break missingId;
      }

      id = R.id.manageFeeValueTextView;
      TextView manageFeeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageFeeValueTextView == null) {
        break missingId;
      }

      id = R.id.notCancelLineView;
      View notCancelLineView = ViewBindings.findChildViewById(rootView, id);
      if (notCancelLineView == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of ID names, which is why serviceFeeDiscountTextView
      // comes before serviceFeeTextView. When several views are missing, only the first one in
      // this order is reported.
      id = R.id.serviceFeeDiscountTextView;
      TextView serviceFeeDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeDiscountTextView == null) {
        break missingId;
      }

      id = R.id.serviceFeeTextView;
      TextView serviceFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTextView == null) {
        break missingId;
      }

      id = R.id.subEarlyEnterDiscountLayout;
      RelativeLayout subEarlyEnterDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (subEarlyEnterDiscountLayout == null) {
        break missingId;
      }

      id = R.id.subEarlyEnterDiscountTextView;
      TextView subEarlyEnterDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (subEarlyEnterDiscountTextView == null) {
        break missingId;
      }

      id = R.id.subLeaseFeeLayout;
      RelativeLayout subLeaseFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLeaseFeeLayout == null) {
        break missingId;
      }

      id = R.id.subLeaseFeeValueTextView;
      TextView subLeaseFeeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (subLeaseFeeValueTextView == null) {
        break missingId;
      }

      id = R.id.subLongLeaseDiscountLayout;
      RelativeLayout subLongLeaseDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLongLeaseDiscountLayout == null) {
        break missingId;
      }

      id = R.id.subLongLeaseDiscountTextView;
      TextView subLongLeaseDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (subLongLeaseDiscountTextView == null) {
        break missingId;
      }

      id = R.id.totalLeaseFeeLayout;
      RelativeLayout totalLeaseFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaseFeeLayout == null) {
        break missingId;
      }

      id = R.id.totalLeaseFeeValueTextView;
      TextView totalLeaseFeeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaseFeeValueTextView == null) {
        break missingId;
      }

      // Last lookup: if it fails, id holds R.id.totalReceiveAmountTextView and every other child
      // was already found.
      id = R.id.totalReceiveAmountTextView;
      TextView totalReceiveAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalReceiveAmountTextView == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The root cast happens here,
      // last, so a root type mismatch surfaces only after the children are confirmed.
      return new FragmentPayoutDetailBinding((LinearLayout) rootView, accountInfoTextView,
          backImageView, cleanFeeLayout, cleanFeeValueTextView, contentsScrollView,
          contractCancelRefundLayout, contractCancelRefundPercentTextView,
          contractCancelRefundTextView, depositDateQuestionImageView, depositDateTextView,
          depositDateTitleTextView, earlyEnterDiscountLayout, earlyEnterDiscountTextView,
          leaseFeeLayout, leaseFeeValueTextView, longLeaseDiscountLayout,
          longLeaseDiscountTextView, manageFeeLayout, manageFeeValueTextView, notCancelLineView,
          serviceFeeDiscountTextView, serviceFeeTextView, subEarlyEnterDiscountLayout,
          subEarlyEnterDiscountTextView, subLeaseFeeLayout, subLeaseFeeValueTextView,
          subLongLeaseDiscountLayout, subLongLeaseDiscountTextView, totalLeaseFeeLayout,
          totalLeaseFeeValueTextView, totalReceiveAmountTextView);
    }
    // getResourceName returns the full package:type/entry form, so in the example above the name
    // ends in id/depositDateTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, is what guarantees callers
    // never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

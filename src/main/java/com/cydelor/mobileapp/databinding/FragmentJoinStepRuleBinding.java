/*
 * Binds the join rule step layout, rooted at a RelativeLayout, to thirteen typed child fields.
 * inflate creates the tree from R.layout.fragment_join_step_rule and may attach it to a parent.
 * bind looks up the children by id in the alphabetical order of their names and calls the private
 * constructor only once all are found, so no public field of an instance is null. When a child is
 * absent, bind throws a NullPointerException naming the first absent id in that order.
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

public final class FragmentJoinStepRuleBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. It is the same view that was handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adultLayout;

  @NonNull
  public final LinearLayout agreeAllLayout;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final ProgressBar joinProgressBar;

  @NonNull
  public final LinearLayout marketingLayout;

  @NonNull
  public final TextView nextJoinButton;

  @NonNull
  public final LinearLayout privateInfoRuleLayout;

  @NonNull
  public final TextView showMarketingRulesTextView;

  @NonNull
  public final TextView showPrivateRulesTextView;

  @NonNull
  public final TextView showServiceRulesTextView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout useRuleLayout;

  /**
   * Six LinearLayout parameters and five TextView parameters share types, so the compiler cannot
   * catch two swapped arguments in bind's call. That call must keep exactly this order.
   */
  private FragmentJoinStepRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adultLayout, @NonNull LinearLayout agreeAllLayout,
      @NonNull LinearLayout backImageView, @NonNull ProgressBar joinProgressBar,
      @NonNull LinearLayout marketingLayout, @NonNull TextView nextJoinButton,
      @NonNull LinearLayout privateInfoRuleLayout, @NonNull TextView showMarketingRulesTextView,
      @NonNull TextView showPrivateRulesTextView, @NonNull TextView showServiceRulesTextView,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleTextView,
      @NonNull LinearLayout useRuleLayout) {
    this.rootView = rootView;
    this.adultLayout = adultLayout;
    this.agreeAllLayout = agreeAllLayout;
    this.backImageView = backImageView;
    this.joinProgressBar = joinProgressBar;
    this.marketingLayout = marketingLayout;
    this.nextJoinButton = nextJoinButton;
    this.privateInfoRuleLayout = privateInfoRuleLayout;
    this.showMarketingRulesTextView = showMarketingRulesTextView;
    this.showPrivateRulesTextView = showPrivateRulesTextView;
    this.showServiceRulesTextView = showServiceRulesTextView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.useRuleLayout = useRuleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinStepRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinStepRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root, which bind requires. The
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_join_step_rule, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinStepRuleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // The label and the String declared after this block can both be named missingId, because Java
    // keeps labels apart from variable names. A break jumps to the statement right after this
    // block.
    missingId: {
      id = R.id.adultLayout;
      LinearLayout adultLayout = ViewBindings.findChildViewById(rootView, id);
      if (adultLayout == null) {
        break missingId;
      }

      id = R.id.agreeAllLayout;
      LinearLayout agreeAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeAllLayout == null) {
        break missingId;
      }

      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.joinProgressBar;
      ProgressBar joinProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (joinProgressBar == null) {
        break missingId;
      }

      // Lookup order only affects the message. If marketingLayout and useRuleLayout are both
      // absent, the break here happens first and useRuleLayout is never searched.
      id = R.id.marketingLayout;
      LinearLayout marketingLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingLayout == null) {
        break missingId;
      }

      id = R.id.nextJoinButton;
      TextView nextJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (nextJoinButton == null) {
        break missingId;
      }

      id = R.id.privateInfoRuleLayout;
      LinearLayout privateInfoRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateInfoRuleLayout == null) {
        break missingId;
      }

      id = R.id.showMarketingRulesTextView;
      TextView showMarketingRulesTextView = ViewBindings.findChildViewById(rootView, id);
      // The result is cast to TextView at this assignment, so a differently typed view under this
      // id fails with ClassCastException.
      if (showMarketingRulesTextView == null) {
        break missingId;
      }

      id = R.id.showPrivateRulesTextView;
      TextView showPrivateRulesTextView = ViewBindings.findChildViewById(rootView, id);
      if (showPrivateRulesTextView == null) {
        break missingId;
      }

      id = R.id.showServiceRulesTextView;
      TextView showServiceRulesTextView = ViewBindings.findChildViewById(rootView, id);
      if (showServiceRulesTextView == null) {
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

      id = R.id.useRuleLayout;
      LinearLayout useRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (useRuleLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. Casting rootView assumes a
      // RelativeLayout root and throws ClassCastException otherwise.
      return new FragmentJoinStepRuleBinding((RelativeLayout) rootView, adultLayout, agreeAllLayout,
          backImageView, joinProgressBar, marketingLayout, nextJoinButton, privateInfoRuleLayout,
          showMarketingRulesTextView, showPrivateRulesTextView, showServiceRulesTextView,
          titleLayout, titleTextView, useRuleLayout);
    }
    // getResourceName maps the int id back to its package:type/entry name. An id unknown to these
    // resources would throw Resources.NotFoundException here instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

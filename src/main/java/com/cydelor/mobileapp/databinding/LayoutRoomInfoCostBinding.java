/*
 * Holds typed references to the views of the layout_room_info_cost layout, so callers can reach
 * its spinners, text views, input layouts and include/not-include frames without repeated lookups.
 * Either inflate method builds the layout and passes its root to bind. bind looks up each of the
 * 31 child views by id in a fixed order and stops at the first one that is absent. Only when every
 * lookup succeeds does bind call the private constructor, so a finished instance never carries a
 * null field. The instance keeps no state beyond these final references, and the views stay part
 * of the inflated hierarchy.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.DropDownSelectLayout;
import com.cydelor.mobileapp.ui.component.InputTypeLayout;
import com.cydelor.mobileapp.ui.component.InputTypeWithCountLayout;

/**
 * Implements ViewBinding, so getRoot exposes the top LinearLayout. Every other field is a public
 * final child view, set once by the constructor.
 */
public final class LayoutRoomInfoCostBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the inflated root to LinearLayout, so the
   * layout's top element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptRefundWarningLayout;

  @NonNull
  public final InputTypeLayout cleaningFeeInputLayout;

  /**
   * Stored as AppCompatSpinner, so the view declared under this id must be that class or a
   * subclass. The generic lookup in bind casts it on assignment.
   */
  @NonNull
  public final AppCompatSpinner contractDiscountConditionTypeSpinner;

  @NonNull
  public final TextView contractDiscountConditionTypeTextView;

  @NonNull
  public final AppCompatSpinner contractDiscountPercentSpinner;

  @NonNull
  public final TextView contractDiscountPercentTextView;

  @NonNull
  public final TextView depositDescriptionTextView;

  @NonNull
  public final TextView depositPriceTextView;

  @NonNull
  public final TextView earlyEnterDiscountConditionTextView;

  @NonNull
  public final LinearLayout earlyEnterDiscountItemLayout;

  @NonNull
  public final AppCompatSpinner earlyEnterDiscountPriceSpinner;

  @NonNull
  public final TextView earlyEnterDiscountPriceTextView;

  @NonNull
  public final AppCompatSpinner earlyEnterDiscountSpinner;

  /**
   * electricIncludeLayout and electricNotIncludeLayout are separate FrameLayouts with their own
   * ids. bind requires both, as it does for the gas, internet and water pairs below.
   */
  @NonNull
  public final FrameLayout electricIncludeLayout;

  @NonNull
  public final FrameLayout electricNotIncludeLayout;

  @NonNull
  public final FrameLayout gasIncludeLayout;

  @NonNull
  public final FrameLayout gasNotIncludeLayout;

  @NonNull
  public final FrameLayout internetIncludeLayout;

  @NonNull
  public final FrameLayout internetNotIncludeLayout;

  @NonNull
  public final InputTypeLayout leaseCostInputLayout;

  @NonNull
  public final LinearLayout longContractDiscountItemLayout;

  @NonNull
  public final InputTypeLayout managementCostInputLayout;

  /**
   * Typed as InputTypeWithCountLayout, while the cost and fee inputs around it are
   * InputTypeLayout. The layout must declare the matching class under each id, or the cast in bind
   * fails.
   */
  @NonNull
  public final InputTypeWithCountLayout managementFeeDetailInputTypeLayout;

  @NonNull
  public final AppCompatSpinner minimumTermSpinner;

  @NonNull
  public final LinearLayout refundDetailLayout;

  @NonNull
  public final TextView refundLevelTextView;

  @NonNull
  public final DropDownSelectLayout refundRuleInputLayout;

  @NonNull
  public final AppCompatSpinner refundRuleSpinner;

  @NonNull
  public final LinearLayout refundTermLayout;

  @NonNull
  public final FrameLayout waterIncludeLayout;

  @NonNull
  public final FrameLayout waterNotIncludeLayout;

  /**
   * Private, so bind is the only way to get an instance. The parameters come in the same
   * alphabetical order as the lookups. Several share a type, so swapping two of them would still
   * compile but would store the wrong view in a field.
   */
  private LayoutRoomInfoCostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptRefundWarningLayout,
      @NonNull InputTypeLayout cleaningFeeInputLayout,
      @NonNull AppCompatSpinner contractDiscountConditionTypeSpinner,
      @NonNull TextView contractDiscountConditionTypeTextView,
      @NonNull AppCompatSpinner contractDiscountPercentSpinner,
      @NonNull TextView contractDiscountPercentTextView,
      @NonNull TextView depositDescriptionTextView, @NonNull TextView depositPriceTextView,
      @NonNull TextView earlyEnterDiscountConditionTextView,
      @NonNull LinearLayout earlyEnterDiscountItemLayout,
      @NonNull AppCompatSpinner earlyEnterDiscountPriceSpinner,
      @NonNull TextView earlyEnterDiscountPriceTextView,
      @NonNull AppCompatSpinner earlyEnterDiscountSpinner,
      @NonNull FrameLayout electricIncludeLayout, @NonNull FrameLayout electricNotIncludeLayout,
      @NonNull FrameLayout gasIncludeLayout, @NonNull FrameLayout gasNotIncludeLayout,
      @NonNull FrameLayout internetIncludeLayout, @NonNull FrameLayout internetNotIncludeLayout,
      @NonNull InputTypeLayout leaseCostInputLayout,
      @NonNull LinearLayout longContractDiscountItemLayout,
      @NonNull InputTypeLayout managementCostInputLayout,
      @NonNull InputTypeWithCountLayout managementFeeDetailInputTypeLayout,
      @NonNull AppCompatSpinner minimumTermSpinner, @NonNull LinearLayout refundDetailLayout,
      @NonNull TextView refundLevelTextView,
      @NonNull DropDownSelectLayout refundRuleInputLayout,
      @NonNull AppCompatSpinner refundRuleSpinner, @NonNull LinearLayout refundTermLayout,
      @NonNull FrameLayout waterIncludeLayout, @NonNull FrameLayout waterNotIncludeLayout) {
    // Plain assignments with no checks. The @NonNull promise on every field rests on bind having
    // rejected each null before this call.
    this.rootView = rootView;
    this.acceptRefundWarningLayout = acceptRefundWarningLayout;
    this.cleaningFeeInputLayout = cleaningFeeInputLayout;
    this.contractDiscountConditionTypeSpinner = contractDiscountConditionTypeSpinner;
    this.contractDiscountConditionTypeTextView = contractDiscountConditionTypeTextView;
    this.contractDiscountPercentSpinner = contractDiscountPercentSpinner;
    this.contractDiscountPercentTextView = contractDiscountPercentTextView;
    this.depositDescriptionTextView = depositDescriptionTextView;
    this.depositPriceTextView = depositPriceTextView;
    this.earlyEnterDiscountConditionTextView = earlyEnterDiscountConditionTextView;
    this.earlyEnterDiscountItemLayout = earlyEnterDiscountItemLayout;
    this.earlyEnterDiscountPriceSpinner = earlyEnterDiscountPriceSpinner;
    this.earlyEnterDiscountPriceTextView = earlyEnterDiscountPriceTextView;
    this.earlyEnterDiscountSpinner = earlyEnterDiscountSpinner;
    this.electricIncludeLayout = electricIncludeLayout;
    this.electricNotIncludeLayout = electricNotIncludeLayout;
    this.gasIncludeLayout = gasIncludeLayout;
    this.gasNotIncludeLayout = gasNotIncludeLayout;
    this.internetIncludeLayout = internetIncludeLayout;
    this.internetNotIncludeLayout = internetNotIncludeLayout;
    this.leaseCostInputLayout = leaseCostInputLayout;
    this.longContractDiscountItemLayout = longContractDiscountItemLayout;
    this.managementCostInputLayout = managementCostInputLayout;
    this.managementFeeDetailInputTypeLayout = managementFeeDetailInputTypeLayout;
    this.minimumTermSpinner = minimumTermSpinner;
    this.refundDetailLayout = refundDetailLayout;
    this.refundLevelTextView = refundLevelTextView;
    this.refundRuleInputLayout = refundRuleInputLayout;
    this.refundRuleSpinner = refundRuleSpinner;
    this.refundTermLayout = refundTermLayout;
    this.waterIncludeLayout = waterIncludeLayout;
    this.waterNotIncludeLayout = waterNotIncludeLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no ViewGroup to build
   * layout params from, so the root's layout_ attributes are not applied and the result is
   * detached.
   */
  @NonNull
  public static LayoutRoomInfoCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params are generated from its XML attributes.
   * Attaching is done separately below, and the returned binding is the same whether or not it is
   * attached.
   */
  @NonNull
  public static LayoutRoomInfoCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false makes the inflater return the layout's own
    // root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_room_info_cost, parent, false);
    // attachToParent true requires a non-null parent. addView then places the root after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated hierarchy whose root is a LinearLayout and whose descendants
   * include all 31 ids. Instead of returning a partial binding, it throws NullPointerException
   * naming the first absent id.
   */
  @NonNull
  public static LayoutRoomInfoCostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. The code after the block reads it to name the view.
    missingId: {
      id = R.id.acceptRefundWarningLayout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. The result is cast to the declared local type on assignment.
      LinearLayout acceptRefundWarningLayout = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search, so if several views are missing, only the earliest in this
      // alphabetical order is reported.
      if (acceptRefundWarningLayout == null) {
        break missingId;
      }

      id = R.id.cleaningFeeInputLayout;
      InputTypeLayout cleaningFeeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFeeInputLayout == null) {
        break missingId;
      }

      id = R.id.contractDiscountConditionTypeSpinner;
      AppCompatSpinner contractDiscountConditionTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contractDiscountConditionTypeSpinner == null) {
        break missingId;
      }

      id = R.id.contractDiscountConditionTypeTextView;
      TextView contractDiscountConditionTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractDiscountConditionTypeTextView == null) {
        break missingId;
      }

      id = R.id.contractDiscountPercentSpinner;
      AppCompatSpinner contractDiscountPercentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contractDiscountPercentSpinner == null) {
        break missingId;
      }

      id = R.id.contractDiscountPercentTextView;
      TextView contractDiscountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractDiscountPercentTextView == null) {
        break missingId;
      }

      id = R.id.depositDescriptionTextView;
      TextView depositDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositDescriptionTextView == null) {
        break missingId;
      }

      // Example: if this lookup returns null while the seven before it succeed, the break leaves
      // id equal to R.id.depositPriceTextView. The thrown message then ends with that entry's full
      // resource name, in the form package:id/depositPriceTextView.
      id = R.id.depositPriceTextView;
      TextView depositPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositPriceTextView == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountConditionTextView;
      TextView earlyEnterDiscountConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountConditionTextView == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountItemLayout;
      LinearLayout earlyEnterDiscountItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountItemLayout == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountPriceSpinner;
      AppCompatSpinner earlyEnterDiscountPriceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountPriceSpinner == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountPriceTextView;
      TextView earlyEnterDiscountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountPriceTextView == null) {
        break missingId;
      }

      id = R.id.earlyEnterDiscountSpinner;
      AppCompatSpinner earlyEnterDiscountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (earlyEnterDiscountSpinner == null) {
        break missingId;
      }

      // Each include/not-include pair is looked up as two separate ids, and finding one does not
      // excuse the other.
      id = R.id.electricIncludeLayout;
      FrameLayout electricIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (electricIncludeLayout == null) {
        break missingId;
      }

      id = R.id.electricNotIncludeLayout;
      FrameLayout electricNotIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (electricNotIncludeLayout == null) {
        break missingId;
      }

      id = R.id.gasIncludeLayout;
      FrameLayout gasIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gasIncludeLayout == null) {
        break missingId;
      }

      id = R.id.gasNotIncludeLayout;
      FrameLayout gasNotIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gasNotIncludeLayout == null) {
        break missingId;
      }

      id = R.id.internetIncludeLayout;
      FrameLayout internetIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (internetIncludeLayout == null) {
        break missingId;
      }

      id = R.id.internetNotIncludeLayout;
      FrameLayout internetNotIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (internetNotIncludeLayout == null) {
        break missingId;
      }

      id = R.id.leaseCostInputLayout;
      InputTypeLayout leaseCostInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaseCostInputLayout == null) {
        break missingId;
      }

      id = R.id.longContractDiscountItemLayout;
      LinearLayout longContractDiscountItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (longContractDiscountItemLayout == null) {
        break missingId;
      }

      id = R.id.managementCostInputLayout;
      InputTypeLayout managementCostInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (managementCostInputLayout == null) {
        break missingId;
      }

      // A view of another class under this id makes the assignment throw ClassCastException,
      // rather than returning null and taking the break to the missing-view message.
      id = R.id.managementFeeDetailInputTypeLayout;
      InputTypeWithCountLayout managementFeeDetailInputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (managementFeeDetailInputTypeLayout == null) {
        break missingId;
      }

      id = R.id.minimumTermSpinner;
      AppCompatSpinner minimumTermSpinner = ViewBindings.findChildViewById(rootView, id);
      if (minimumTermSpinner == null) {
        break missingId;
      }

      id = R.id.refundDetailLayout;
      LinearLayout refundDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailLayout == null) {
        break missingId;
      }

      id = R.id.refundLevelTextView;
      TextView refundLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundLevelTextView == null) {
        break missingId;
      }

      id = R.id.refundRuleInputLayout;
      DropDownSelectLayout refundRuleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleInputLayout == null) {
        break missingId;
      }

      id = R.id.refundRuleSpinner;
      AppCompatSpinner refundRuleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (refundRuleSpinner == null) {
        break missingId;
      }

      id = R.id.refundTermLayout;
      LinearLayout refundTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundTermLayout == null) {
        break missingId;
      }

      id = R.id.waterIncludeLayout;
      FrameLayout waterIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterIncludeLayout == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 31 views were found.
      id = R.id.waterNotIncludeLayout;
      FrameLayout waterNotIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterNotIncludeLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup. A root of another type
      // with all ids present therefore throws ClassCastException, not the missing-view error.
      return new LayoutRoomInfoCostBinding((LinearLayout) rootView, acceptRefundWarningLayout,
          cleaningFeeInputLayout, contractDiscountConditionTypeSpinner,
          contractDiscountConditionTypeTextView, contractDiscountPercentSpinner,
          contractDiscountPercentTextView, depositDescriptionTextView, depositPriceTextView,
          earlyEnterDiscountConditionTextView, earlyEnterDiscountItemLayout,
          earlyEnterDiscountPriceSpinner, earlyEnterDiscountPriceTextView,
          earlyEnterDiscountSpinner, electricIncludeLayout, electricNotIncludeLayout,
          gasIncludeLayout, gasNotIncludeLayout, internetIncludeLayout, internetNotIncludeLayout,
          leaseCostInputLayout, longContractDiscountItemLayout, managementCostInputLayout,
          managementFeeDetailInputTypeLayout, minimumTermSpinner, refundDetailLayout,
          refundLevelTextView, refundRuleInputLayout, refundRuleSpinner, refundTermLayout,
          waterIncludeLayout, waterNotIncludeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view leads to this same NullPointerException, with the resource name appended
    // to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

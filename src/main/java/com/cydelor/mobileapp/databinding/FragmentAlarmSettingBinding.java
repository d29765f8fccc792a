/*
 * Gives typed access to the views of the fragment_alarm_setting layout: a back control, a chatting
 * push row, a contents container, a time check row, five FrameLayout setting rows and a time title
 * label. inflate builds the view tree and hands its root to bind. bind looks up all ten views by
 * id in field order and constructs the binding only when every lookup succeeds. The first missing
 * id stops the lookups and is reported in a NullPointerException, so a layout change that drops or
 * renames one of these ids shows up at bind time, not later when a field is used.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentAlarmSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view behind backImageView is a LinearLayout. The generic lookup casts to whatever type the
   * assignment expects, so changing that view's type in the layout means changing this field's
   * type too, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final LinearLayout chattingPushSetting;

  @NonNull
  public final LinearLayout contentsLayout;

  /**
   * Unlike the FrameLayout rows below, this row is a RelativeLayout. Its type must match the
   * layout's view for the lookup's cast to succeed.
   */
  @NonNull
  public final RelativeLayout disturbTimeCheckSettingLayout;

  /**
   * The five FrameLayout fields from here down to pushSettingLayout are separate setting rows,
   * each found by its own id.
   */
  @NonNull
  public final FrameLayout kakaotalkSettingLayout;

  @NonNull
  public final FrameLayout marketingEmailSettingLayout;

  @NonNull
  public final FrameLayout marketingPushSettingLayout;

  @NonNull
  public final FrameLayout marketingSMSSettingLayout;

  @NonNull
  public final FrameLayout pushSettingLayout;

  @NonNull
  public final TextView timeTitleText;

  private FragmentAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull LinearLayout chattingPushSetting,
      @NonNull LinearLayout contentsLayout, @NonNull RelativeLayout disturbTimeCheckSettingLayout,
      @NonNull FrameLayout kakaotalkSettingLayout,
      @NonNull FrameLayout marketingEmailSettingLayout,
      @NonNull FrameLayout marketingPushSettingLayout,
      @NonNull FrameLayout marketingSMSSettingLayout, @NonNull FrameLayout pushSettingLayout,
      @NonNull TextView timeTitleText) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.chattingPushSetting = chattingPushSetting;
    this.contentsLayout = contentsLayout;
    this.disturbTimeCheckSettingLayout = disturbTimeCheckSettingLayout;
    this.kakaotalkSettingLayout = kakaotalkSettingLayout;
    this.marketingEmailSettingLayout = marketingEmailSettingLayout;
    this.marketingPushSettingLayout = marketingPushSettingLayout;
    this.marketingSMSSettingLayout = marketingSMSSettingLayout;
    this.pushSettingLayout = pushSettingLayout;
    this.timeTitleText = timeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params, and the inflater never attaches
    // it. addView below attaches it on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, and each one sets id first. After a break, id
    // still holds the view that was not found, so the message can name it.
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.chattingPushSetting;
      LinearLayout chattingPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (chattingPushSetting == null) {
        break missingId;
      }

      id = R.id.contentsLayout;
      LinearLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.disturbTimeCheckSettingLayout;
      RelativeLayout disturbTimeCheckSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (disturbTimeCheckSettingLayout == null) {
        break missingId;
      }

      id = R.id.kakaotalkSettingLayout;
      FrameLayout kakaotalkSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (kakaotalkSettingLayout == null) {
        break missingId;
      }

      id = R.id.marketingEmailSettingLayout;
      FrameLayout marketingEmailSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmailSettingLayout == null) {
        break missingId;
      }

      id = R.id.marketingPushSettingLayout;
      FrameLayout marketingPushSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingPushSettingLayout == null) {
        break missingId;
      }

      id = R.id.marketingSMSSettingLayout;
      FrameLayout marketingSMSSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingSMSSettingLayout == null) {
        break missingId;
      }

      id = R.id.pushSettingLayout;
      FrameLayout pushSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingLayout == null) {
        break missingId;
      }

      id = R.id.timeTitleText;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views. The cast requires the inflated
      // root itself to be a LinearLayout.
      return new FragmentAlarmSettingBinding((LinearLayout) rootView, backImageView,
          chattingPushSetting, contentsLayout, disturbTimeCheckSettingLayout,
          kakaotalkSettingLayout, marketingEmailSettingLayout, marketingPushSettingLayout,
          marketingSMSSettingLayout, pushSettingLayout, timeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

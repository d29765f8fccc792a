/*
 * Binds a dialog layout whose LinearLayout root holds three LinearLayouts, an EditText and two
 * TextViews. bind finds them in field order and passes them to a private constructor, so the only
 * way to get an instance is through bind or the inflate overloads that call it. If any child is
 * missing, no instance is made and a NullPointerException names the first absent resource.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class DialogCardPayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final LinearLayout infoEditLayout;

  @NonNull
  public final EditText infoEditText;

  @NonNull
  public final LinearLayout kakaoTalkLayout;

  @NonNull
  public final TextView receiveLinkButton;

  private DialogCardPayInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emailLayout, @NonNull TextView errorMessageTextView,
      @NonNull LinearLayout infoEditLayout, @NonNull EditText infoEditText,
      @NonNull LinearLayout kakaoTalkLayout, @NonNull TextView receiveLinkButton) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.infoEditLayout = infoEditLayout;
    this.infoEditText = infoEditText;
    this.kakaoTalkLayout = kakaoTalkLayout;
    this.receiveLinkButton = receiveLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. parent only shapes the root's layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_card_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardPayInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.infoEditLayout;
      LinearLayout infoEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoEditLayout == null) {
        break missingId;
      }

      // infoEditText is looked up under rootView, not within infoEditLayout, so this check does
      // not require it to be nested inside that layout.
      id = R.id.infoEditText;
      EditText infoEditText = ViewBindings.findChildViewById(rootView, id);
      if (infoEditText == null) {
        break missingId;
      }

      id = R.id.kakaoTalkLayout;
      LinearLayout kakaoTalkLayout = ViewBindings.findChildViewById(rootView, id);
      if (kakaoTalkLayout == null) {
        break missingId;
      }

      id = R.id.receiveLinkButton;
      TextView receiveLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveLinkButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the getRoot return type;
      // any other root class fails here with a ClassCastException.
      return new DialogCardPayInfoBinding((LinearLayout) rootView, emailLayout, errorMessageTextView,
          infoEditLayout, infoEditText, kakaoTalkLayout, receiveLinkButton);
    }
    // For example, if only receiveLinkButton is absent, the five earlier lookups pass, id is left
    // at receiveLinkButton's ID, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

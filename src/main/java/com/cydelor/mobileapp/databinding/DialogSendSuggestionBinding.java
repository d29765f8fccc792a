/*
 * Wraps the dialog_send_suggestion layout in a typed holder. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up the close button, the OK button and the
 * suggestion input by id and stores them in final fields. Callers reach those views through the
 * fields and the whole tree through getRoot. The constructor is private and bind calls it only
 * after all three lookups succeed, so every binding it returns holds non-null views.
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
import com.cydelor.mobileapp.ui.component.InputTypeWithCountLayout;

public final class DialogSendSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final InputTypeWithCountLayout sugesstionInputLayout;

  private DialogSendSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView okButton,
      @NonNull InputTypeWithCountLayout sugesstionInputLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.sugesstionInputLayout = sugesstionInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // Attaching happens separately below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_send_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the view that was missing. The
    // error therefore names the first absent view, and later ones are never checked.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.sugesstionInputLayout;
      InputTypeWithCountLayout sugesstionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sugesstionInputLayout == null) {
        break missingId;
      }

      return new DialogSendSuggestionBinding((LinearLayout) rootView, closeButton, okButton,
          sugesstionInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

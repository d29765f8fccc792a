/*
 * Holds typed references to the views of the fragment_reserve_message_create layout, so callers
 * read them as fields instead of looking each one up. Both inflate overloads build the view tree,
 * optionally add it to a parent, and then hand the root to bind. bind looks up all twenty-three
 * child ids in a fixed order and either builds the holder or throws, naming the first id it could
 * not find. Every field is final and is set once by the private constructor, which only bind
 * calls, so an instance exists only when every lookup succeeded.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.DropDownSelectLayout;
import com.cydelor.mobileapp.ui.component.InputTypeLayout;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot
 * while still reaching the typed fields.
 */
public final class FragmentReserveMessageCreateBinding implements ViewBinding {
  /**
   * The root passed to bind, typed as LinearLayout because bind casts it before construction;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view whose id has the same name, and none is null after
   * construction because bind only reaches the constructor when every lookup returned a view.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final LinearLayout connectedHouseInfoLayout;

  @NonNull
  public final EditText contentsEditText;

  @NonNull
  public final TextView contentsInfoErrorMessageTextView;

  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final DropDownSelectLayout daySelectInputLayout;

  @NonNull
  public final FrameLayout daySelectLayout;

  @NonNull
  public final AppCompatSpinner daySelectSpinner;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final DropDownSelectLayout hourSelectInputLayout;

  @NonNull
  public final FrameLayout hourSelectLayout;

  @NonNull
  public final AppCompatSpinner hourSelectSpinner;

  @NonNull
  public final RelativeLayout houseConnectLayout;

  @NonNull
  public final TextView houseConnectTitle;

  @NonNull
  public final TextView inputTextSizeTextView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView selectedHouseCountFormatTextView;

  @NonNull
  public final LinearLayout selectedHouseInfoLayout;

  @NonNull
  public final DropDownSelectLayout sendTimingInputLayout;

  @NonNull
  public final AppCompatSpinner sendTimingSpinner;

  @NonNull
  public final InputTypeLayout titleInputLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that only bind can create an instance; it stores the arguments exactly as given and
   * adds no checks of its own, relying on the null checks already done in bind.
   */
  private FragmentReserveMessageCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImage, @NonNull LinearLayout backImageView,
      @NonNull LinearLayout connectedHouseInfoLayout, @NonNull EditText contentsEditText,
      @NonNull TextView contentsInfoErrorMessageTextView, @NonNull LinearLayout contentsLayout,
      @NonNull DropDownSelectLayout daySelectInputLayout, @NonNull FrameLayout daySelectLayout,
      @NonNull AppCompatSpinner daySelectSpinner, @NonNull TextView deleteTextView,
      @NonNull DropDownSelectLayout hourSelectInputLayout, @NonNull FrameLayout hourSelectLayout,
      @NonNull AppCompatSpinner hourSelectSpinner, @NonNull RelativeLayout houseConnectLayout,
      @NonNull TextView houseConnectTitle, @NonNull TextView inputTextSizeTextView,
      @NonNull TextView saveButton, @NonNull TextView selectedHouseCountFormatTextView,
      @NonNull LinearLayout selectedHouseInfoLayout,
      @NonNull DropDownSelectLayout sendTimingInputLayout,
      @NonNull AppCompatSpinner sendTimingSpinner, @NonNull InputTypeLayout titleInputLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.backImageView = backImageView;
    this.connectedHouseInfoLayout = connectedHouseInfoLayout;
    this.contentsEditText = contentsEditText;
    this.contentsInfoErrorMessageTextView = contentsInfoErrorMessageTextView;
    this.contentsLayout = contentsLayout;
    this.daySelectInputLayout = daySelectInputLayout;
    this.daySelectLayout = daySelectLayout;
    this.daySelectSpinner = daySelectSpinner;
    this.deleteTextView = deleteTextView;
    this.hourSelectInputLayout = hourSelectInputLayout;
    this.hourSelectLayout = hourSelectLayout;
    this.hourSelectSpinner = hourSelectSpinner;
    this.houseConnectLayout = houseConnectLayout;
    this.houseConnectTitle = houseConnectTitle;
    this.inputTextSizeTextView = inputTextSizeTextView;
    this.saveButton = saveButton;
    this.selectedHouseCountFormatTextView = selectedHouseCountFormatTextView;
    this.selectedHouseInfoLayout = selectedHouseInfoLayout;
    this.sendTimingInputLayout = sendTimingInputLayout;
    this.sendTimingSpinner = sendTimingSpinner;
    this.titleInputLayout = titleInputLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the layout's root attributes cannot be turned into LayoutParams, and the
   * tree is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentReserveMessageCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveMessageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate build matching LayoutParams for the root, while the false flag
    // stops inflate from attaching it; attaching, when requested, is done by the next step.
    View root = inflater.inflate(R.layout.fragment_reserve_message_create, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that has already been inflated. The labeled block lets each failed lookup
   * jump straight past the constructor to the exception without nested ifs, and because the
   * lookups run in a fixed order, the view reported is the first absent one in that order.
   */
  @NonNull
  public static FragmentReserveMessageCreateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrowImage;
      // findChildViewById searches only the children of rootView, so rootView's own id is never
      // matched, and a root that is not a ViewGroup makes the first lookup fail. Because the
      // method is generic, each assignment casts to the declared type, so a view with the right id
      // but the wrong class throws ClassCastException here rather than the NullPointerException at
      // the end.
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.connectedHouseInfoLayout;
      LinearLayout connectedHouseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedHouseInfoLayout == null) {
        break missingId;
      }

      id = R.id.contentsEditText;
      EditText contentsEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentsEditText == null) {
        break missingId;
      }

      id = R.id.contentsInfoErrorMessageTextView;
      TextView contentsInfoErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentsInfoErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.contentsLayout;
      LinearLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.daySelectInputLayout;
      DropDownSelectLayout daySelectInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (daySelectInputLayout == null) {
        break missingId;
      }

      id = R.id.daySelectLayout;
      FrameLayout daySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (daySelectLayout == null) {
        break missingId;
      }

      // The day, hour and send-timing spinners each need their own id in the layout, separate from
      // the DropDownSelectLayout bound under the same prefix; if either one is missing, bind
      // fails.
      id = R.id.daySelectSpinner;
      AppCompatSpinner daySelectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (daySelectSpinner == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.hourSelectInputLayout;
      DropDownSelectLayout hourSelectInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectInputLayout == null) {
        break missingId;
      }

      id = R.id.hourSelectLayout;
      FrameLayout hourSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectLayout == null) {
        break missingId;
      }

      id = R.id.hourSelectSpinner;
      AppCompatSpinner hourSelectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectSpinner == null) {
        break missingId;
      }

      id = R.id.houseConnectLayout;
      RelativeLayout houseConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseConnectLayout == null) {
        break missingId;
      }

      id = R.id.houseConnectTitle;
      TextView houseConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseConnectTitle == null) {
        break missingId;
      }

      id = R.id.inputTextSizeTextView;
      TextView inputTextSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextSizeTextView == null) {
        break missingId;
      }

      // saveButton is declared as TextView, so any TextView subclass under this id passes the
      // cast, but a plain View or an ImageView would not.
      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selectedHouseCountFormatTextView;
      TextView selectedHouseCountFormatTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedHouseCountFormatTextView == null) {
        break missingId;
      }

      id = R.id.selectedHouseInfoLayout;
      LinearLayout selectedHouseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedHouseInfoLayout == null) {
        break missingId;
      }

      id = R.id.sendTimingInputLayout;
      DropDownSelectLayout sendTimingInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendTimingInputLayout == null) {
        break missingId;
      }

      id = R.id.sendTimingSpinner;
      AppCompatSpinner sendTimingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sendTimingSpinner == null) {
        break missingId;
      }

      id = R.id.titleInputLayout;
      // The view under titleInputLayout must be an InputTypeLayout or one of its subclasses to
      // pass the implicit cast.
      InputTypeLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-three lookups have succeeded, so a root that
      // is not a LinearLayout fails with ClassCastException and not the missing-view exception.
      return new FragmentReserveMessageCreateBinding((LinearLayout) rootView, arrowImage,
          backImageView, connectedHouseInfoLayout, contentsEditText, contentsInfoErrorMessageTextView,
          contentsLayout, daySelectInputLayout, daySelectLayout, daySelectSpinner, deleteTextView,
          hourSelectInputLayout, hourSelectLayout, hourSelectSpinner, houseConnectLayout,
          houseConnectTitle, inputTextSizeTextView, saveButton, selectedHouseCountFormatTextView,
          selectedHouseInfoLayout, sendTimingInputLayout, sendTimingSpinner, titleInputLayout,
          titleTextView);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.cydelor.mobileapp:id/saveButton" when saveButton is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the two inflate overloads declare it, and
    // callers that do not catch it will crash during view setup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

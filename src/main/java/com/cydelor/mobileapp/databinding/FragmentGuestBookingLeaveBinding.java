/*
 * Gives typed access to the views of the fragment_guest_booking_leave layout: a LinearLayout root
 * and seventeen required children, among them three InputTypeLayout fields, an EditText with an
 * error TextView and five star ImageViews. Both inflate methods create the tree and then call
 * bind, which can also bind a tree inflated elsewhere. bind searches for each child by id in field
 * order and builds the binding only when every one is found. The first missing view ends the
 * search with an exception, so no field of a returned binding is null.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.InputTypeLayout;

public final class FragmentGuestBookingLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final InputTypeLayout bankAccountNumInputLayout;

  @NonNull
  public final LinearLayout bankInfoLayout;

  @NonNull
  public final InputTypeLayout bankNameInputLayout;

  @NonNull
  public final InputTypeLayout bankUserNameInputLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout cardDescriptionLayout;

  @NonNull
  public final TextView cardRefundGuideTextView;

  @NonNull
  public final TextView completeButton;

  /**
   * The five stars are separate fields with no array or list over them; bind looks up and checks
   * each one on its own, star1 first and star5 last.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final EditText usingReviewEditText;

  @NonNull
  public final TextView usingReviewErrorMessageTextView;

  @NonNull
  public final LinearLayout usingReviewLayout;

  /**
   * Private, so bind is the only way to create an instance; it stores the seventeen views exactly
   * as bind found them, without checking them again.
   */
  private FragmentGuestBookingLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull InputTypeLayout bankAccountNumInputLayout,
      @NonNull LinearLayout bankInfoLayout, @NonNull InputTypeLayout bankNameInputLayout,
      @NonNull InputTypeLayout bankUserNameInputLayout, @NonNull TextView cancelButton,
      @NonNull LinearLayout cardDescriptionLayout, @NonNull TextView cardRefundGuideTextView,
      @NonNull TextView completeButton, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull EditText usingReviewEditText, @NonNull TextView usingReviewErrorMessageTextView,
      @NonNull LinearLayout usingReviewLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bankAccountNumInputLayout = bankAccountNumInputLayout;
    this.bankInfoLayout = bankInfoLayout;
    this.bankNameInputLayout = bankNameInputLayout;
    this.bankUserNameInputLayout = bankUserNameInputLayout;
    this.cancelButton = cancelButton;
    this.cardDescriptionLayout = cardDescriptionLayout;
    this.cardRefundGuideTextView = cardRefundGuideTextView;
    this.completeButton = completeButton;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.usingReviewEditText = usingReviewEditText;
    this.usingReviewErrorMessageTextView = usingReviewErrorMessageTextView;
    this.usingReviewLayout = usingReviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestBookingLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no parent type to build layout params for the root, so the
    // root's layout_ attributes from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestBookingLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here: the inflater returns the layout's own root and
    // the parent only supplies layout params, so the addView below is the one place the root joins
    // the parent.
    View root = inflater.inflate(R.layout.fragment_guest_booking_leave, parent, false);
    // Passing true with a null parent fails at this call, so a true attachToParent needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestBookingLeaveBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    // Each step stores its id before searching, so after a break id still holds the id of the
    // missing view; views already found by then are discarded.
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bankAccountNumInputLayout;
      // findChildViewById hands back whatever view carries this id, and the assignment to an
      // InputTypeLayout local casts it, so a view of another class under the same id fails here
      // with a ClassCastException rather than yielding null.
      InputTypeLayout bankAccountNumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumInputLayout == null) {
        break missingId;
      }

      id = R.id.bankInfoLayout;
      LinearLayout bankInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoLayout == null) {
        break missingId;
      }

      id = R.id.bankNameInputLayout;
      InputTypeLayout bankNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bankUserNameInputLayout;
      InputTypeLayout bankUserNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankUserNameInputLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardDescriptionLayout;
      LinearLayout cardDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.cardRefundGuideTextView;
      TextView cardRefundGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardRefundGuideTextView == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      // With star3 absent, star1 and star2 are found, the search for star3 returns null and the
      // break leaves the block, so the message names star3 even if star4 and star5 are missing
      // too.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.usingReviewEditText;
      EditText usingReviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (usingReviewEditText == null) {
        break missingId;
      }

      id = R.id.usingReviewErrorMessageTextView;
      TextView usingReviewErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (usingReviewErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.usingReviewLayout;
      LinearLayout usingReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (usingReviewLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view; the cast also requires the root
      // given to bind to be a LinearLayout.
      return new FragmentGuestBookingLeaveBinding((LinearLayout) rootView, backImageView,
          bankAccountNumInputLayout, bankInfoLayout, bankNameInputLayout, bankUserNameInputLayout,
          cancelButton, cardDescriptionLayout, cardRefundGuideTextView, completeButton, star1, star2,
          star3, star4, star5, usingReviewEditText, usingReviewErrorMessageTextView,
          usingReviewLayout);
    }
    // getResourceName maps the numeric value left in id back to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name, for example "com.cydelor.mobileapp:id/star5".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

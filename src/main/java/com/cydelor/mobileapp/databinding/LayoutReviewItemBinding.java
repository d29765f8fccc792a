/*
 * Holds direct references to the ten child views of the review-item layout so callers can reach
 * them without repeated lookups. The inflate overloads create the layout and pass its root to
 * bind. bind looks up each required child by id and builds the instance only if all ten are found;
 * otherwise it throws, naming the first id that was not found. Every field is final and set once
 * through the private constructor.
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

import com.cydelor.mobileapp.R;

/**
 * getRoot returns the view that bind received, cast to LinearLayout, so the layout's root element
 * must be a LinearLayout.
 */
public final class LayoutReviewItemBinding implements ViewBinding {
/**
 * The layout root itself; bind casts it instead of looking it up as a child.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView reviewDateTextView;

@NonNull
public final TextView reviewTextView;

/**
 * star1 through star5 are five separate ImageView fields, each bound from its own id; no array or
 * list groups them.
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
public final View topLineView;

@NonNull
public final TextView userNameTextView;

/**
 * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
 * succeeded; every field is therefore non-null.
 */
@NonNull
public final TextView usingWeekTextView; private LayoutReviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView reviewDateTextView,
    @NonNull TextView reviewTextView, @NonNull ImageView star1, @NonNull ImageView star2,
    @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
    @NonNull View topLineView, @NonNull TextView userNameTextView,
    @NonNull TextView usingWeekTextView) {
  this.rootView = rootView;
  this.reviewDateTextView = reviewDateTextView;
  this.reviewTextView = reviewTextView;
  this.star1 = star1;
  this.star2 = star2;
  this.star3 = star3;
  this.star4 = star4;
  this.star5 = star5;
  this.topLineView = topLineView;
  this.userNameTextView = userNameTextView;
  this.usingWeekTextView = usingWeekTextView;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attach, so the root's layout params from the XML are not
  // resolved against any container.
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutReviewItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation itself never attaches (false). The parent only supplies layout params, and the
  // addView below does any attaching, so the same root is returned either way.
  View root = inflater.inflate(R.layout.layout_review_item, parent, false);
  if (attachToParent) {
    // Passing attachToParent as true with a null parent throws here, because parent is
    // dereferenced.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutReviewItemBinding bind(@NonNull View rootView) {
  // Each lookup records its id so the first missing view can be reported.
  int id;
  // A failed lookup breaks out of this block, skipping the return and falling through to the throw
  // with id still set to that view's id.
  missingId: {
    id = R.id.reviewDateTextView;
    TextView reviewDateTextView = ViewBindings.findChildViewById(rootView, id);
    if (reviewDateTextView == null) {
      break missingId;
    }

    id = R.id.reviewTextView;
    TextView reviewTextView = ViewBindings.findChildViewById(rootView, id);
    if (reviewTextView == null) {
      break missingId;
    }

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

    id = R.id.topLineView;
    View topLineView = ViewBindings.findChildViewById(rootView, id);
    if (topLineView == null) {
      break missingId;
    }

    id = R.id.userNameTextView;
    TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (userNameTextView == null) {
      break missingId;
    }

    id = R.id.usingWeekTextView;
    TextView usingWeekTextView = ViewBindings.findChildViewById(rootView, id);
    if (usingWeekTextView == null) {
      break missingId;
    }

    // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after all
    // ten lookups have succeeded.
    return new LayoutReviewItemBinding((LinearLayout) rootView, reviewDateTextView, reviewTextView,
        star1, star2, star3, star4, star5, topLineView, userNameTextView, usingWeekTextView);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // For example, if star3 is absent, the message ends with the resource name of R.id.star3, and
  // the later lookups are never tried.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

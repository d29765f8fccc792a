/*
 * Binds the join landing page layout to typed fields. inflate builds the tree from
 * R.layout.fragment_join_landing_page, may add it to a parent, and passes the root to bind. bind
 * finds seven required children by id and only then calls the private constructor, so every public
 * field of a returned instance is non-null. If a child is missing, bind throws a
 * NullPointerException naming that child's resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentJoinLandingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final LinearLayout guestLayout;

  @NonNull
  public final NestedScrollView hostLayout;

  @NonNull
  public final TextView landingTitleTextView;

  @NonNull
  public final TextView nextJoinButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to build an instance. It stores the references without
   * checking them and relies on bind having already rejected nulls.
   */
  private FragmentJoinLandingPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull LinearLayout guestLayout,
      @NonNull NestedScrollView hostLayout, @NonNull TextView landingTitleTextView,
      @NonNull TextView nextJoinButton, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.guestLayout = guestLayout;
    this.hostLayout = hostLayout;
    this.landingTitleTextView = landingTitleTextView;
    this.nextJoinButton = nextJoinButton;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false because inflate would otherwise return the parent, while bind needs this
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_join_landing_page, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinLandingPageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.guestLayout;
      LinearLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestLayout == null) {
        break missingId;
      }

      id = R.id.hostLayout;
      NestedScrollView hostLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.landingTitleTextView;
      TextView landingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleTextView == null) {
        break missingId;
      }

      id = R.id.nextJoinButton;
      TextView nextJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (nextJoinButton == null) {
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

      // The cast requires the view passed to bind to be a LinearLayout, as this layout's root is.
      // Any other view type throws ClassCastException.
      return new FragmentJoinLandingPageBinding((LinearLayout) rootView, backImageView, guestLayout,
          hostLayout, landingTitleTextView, nextJoinButton, titleLayout, titleTextView);
    }
    // id still holds the lookup that failed. For example, if titleLayout is absent, the break
    // leaves id as R.id.titleLayout and titleTextView is never searched. getResourceName then
    // gives that id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

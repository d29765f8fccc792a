/*
 * Binds layout_recent_review_item: three card views plus, for each of three houses, address, name,
 * review and star text views, an ImageView, a RadiusFrameLayout and a top LinearLayout. Inflating
 * and binding an existing view both funnel into bind, which performs 24 child lookups in a fixed
 * order and only then builds the holder, so every field is non-null once an instance exists. The
 * numbered field sets are parallel, so a caller can fill slot 1, 2 or 3 with the same code by
 * choosing the matching set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class LayoutRecentReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three card views are looked up first in bind, ahead of any house field, so a missing card
   * is reported before any missing house view.
   */
  @NonNull
  public final CardView cardView1Layout;

  @NonNull
  public final CardView cardView2Layout;

  @NonNull
  public final CardView cardView3Layout;

  /**
   * Seven fields per house follow in the same suffix order for houses 1, 2 and 3; that order must
   * match between the constructor signature and the call in bind, because most neighbours are
   * TextViews and a swapped pair would still compile while binding the wrong view.
   */
  @NonNull
  public final TextView house1AddrTextView;

  /**
   * Typed as the app's RadiusFrameLayout, so the generic lookup in bind returns that type
   * directly; a different class at this id would fail the assignment with ClassCastException.
   */
  @NonNull
  public final RadiusFrameLayout house1ImageLayout;

  @NonNull
  public final ImageView house1ImageView;

  @NonNull
  public final TextView house1NameTextView;

  @NonNull
  public final TextView house1ReviewTextView;

  @NonNull
  public final TextView house1StarTextView;

  @NonNull
  public final LinearLayout house1TopLayout;

  @NonNull
  public final TextView house2AddrTextView;

  @NonNull
  public final RadiusFrameLayout house2ImageLayout;

  @NonNull
  public final ImageView house2ImageView;

  @NonNull
  public final TextView house2NameTextView;

  @NonNull
  public final TextView house2ReviewTextView;

  @NonNull
  public final TextView house2StarTextView;

  @NonNull
  public final LinearLayout house2TopLayout;

  @NonNull
  public final TextView house3AddrTextView;

  @NonNull
  public final RadiusFrameLayout house3ImageLayout;

  @NonNull
  public final ImageView house3ImageView;

  @NonNull
  public final TextView house3NameTextView;

  @NonNull
  public final TextView house3ReviewTextView;

  @NonNull
  public final TextView house3StarTextView;

  @NonNull
  public final LinearLayout house3TopLayout;

  /**
   * Parameters arrive in field order, 25 in all: the root, three cards, then seven per house.
   */
  private LayoutRecentReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView1Layout, @NonNull CardView cardView2Layout,
      @NonNull CardView cardView3Layout, @NonNull TextView house1AddrTextView,
      @NonNull RadiusFrameLayout house1ImageLayout, @NonNull ImageView house1ImageView,
      @NonNull TextView house1NameTextView, @NonNull TextView house1ReviewTextView,
      @NonNull TextView house1StarTextView, @NonNull LinearLayout house1TopLayout,
      @NonNull TextView house2AddrTextView, @NonNull RadiusFrameLayout house2ImageLayout,
      @NonNull ImageView house2ImageView, @NonNull TextView house2NameTextView,
      @NonNull TextView house2ReviewTextView, @NonNull TextView house2StarTextView,
      @NonNull LinearLayout house2TopLayout, @NonNull TextView house3AddrTextView,
      @NonNull RadiusFrameLayout house3ImageLayout, @NonNull ImageView house3ImageView,
      @NonNull TextView house3NameTextView, @NonNull TextView house3ReviewTextView,
      @NonNull TextView house3StarTextView, @NonNull LinearLayout house3TopLayout) {
    this.rootView = rootView;
    this.cardView1Layout = cardView1Layout;
    this.cardView2Layout = cardView2Layout;
    this.cardView3Layout = cardView3Layout;
    this.house1AddrTextView = house1AddrTextView;
    this.house1ImageLayout = house1ImageLayout;
    this.house1ImageView = house1ImageView;
    this.house1NameTextView = house1NameTextView;
    this.house1ReviewTextView = house1ReviewTextView;
    this.house1StarTextView = house1StarTextView;
    this.house1TopLayout = house1TopLayout;
    this.house2AddrTextView = house2AddrTextView;
    this.house2ImageLayout = house2ImageLayout;
    this.house2ImageView = house2ImageView;
    this.house2NameTextView = house2NameTextView;
    this.house2ReviewTextView = house2ReviewTextView;
    this.house2StarTextView = house2StarTextView;
    this.house2TopLayout = house2TopLayout;
    this.house3AddrTextView = house3AddrTextView;
    this.house3ImageLayout = house3ImageLayout;
    this.house3ImageView = house3ImageView;
    this.house3NameTextView = house3NameTextView;
    this.house3ReviewTextView = house3ReviewTextView;
    this.house3StarTextView = house3StarTextView;
    this.house3TopLayout = house3TopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this item view rather than parent while still
    // taking parent's layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_recent_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentReviewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // bind walks 24 ids: the three cards, then house 1's seven views, then house 2's and house
    // 3's. The first null leaves id on that view; for example, if only house2StarTextView is
    // absent, the first 15 lookups succeed, the 16th fails and the message names
    // R.id.house2StarTextView.
    missingId: {
      id = R.id.cardView1Layout;
      CardView cardView1Layout = ViewBindings.findChildViewById(rootView, id);
      if (cardView1Layout == null) {
        break missingId;
      }

      id = R.id.cardView2Layout;
      CardView cardView2Layout = ViewBindings.findChildViewById(rootView, id);
      if (cardView2Layout == null) {
        break missingId;
      }

      id = R.id.cardView3Layout;
      CardView cardView3Layout = ViewBindings.findChildViewById(rootView, id);
      if (cardView3Layout == null) {
        break missingId;
      }

      id = R.id.house1AddrTextView;
      TextView house1AddrTextView = ViewBindings.findChildViewById(rootView, id);
      if (house1AddrTextView == null) {
        break missingId;
      }

      id = R.id.house1ImageLayout;
      RadiusFrameLayout house1ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (house1ImageLayout == null) {
        break missingId;
      }

      id = R.id.house1ImageView;
      ImageView house1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (house1ImageView == null) {
        break missingId;
      }

      id = R.id.house1NameTextView;
      TextView house1NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (house1NameTextView == null) {
        break missingId;
      }

      id = R.id.house1ReviewTextView;
      TextView house1ReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (house1ReviewTextView == null) {
        break missingId;
      }

      id = R.id.house1StarTextView;
      TextView house1StarTextView = ViewBindings.findChildViewById(rootView, id);
      if (house1StarTextView == null) {
        break missingId;
      }

      id = R.id.house1TopLayout;
      LinearLayout house1TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (house1TopLayout == null) {
        break missingId;
      }

      id = R.id.house2AddrTextView;
      TextView house2AddrTextView = ViewBindings.findChildViewById(rootView, id);
      if (house2AddrTextView == null) {
        break missingId;
      }

      id = R.id.house2ImageLayout;
      RadiusFrameLayout house2ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (house2ImageLayout == null) {
        break missingId;
      }

      id = R.id.house2ImageView;
      ImageView house2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (house2ImageView == null) {
        break missingId;
      }

      id = R.id.house2NameTextView;
      TextView house2NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (house2NameTextView == null) {
        break missingId;
      }

      id = R.id.house2ReviewTextView;
      TextView house2ReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (house2ReviewTextView == null) {
        break missingId;
      }

      id = R.id.house2StarTextView;
      TextView house2StarTextView = ViewBindings.findChildViewById(rootView, id);
      if (house2StarTextView == null) {
        break missingId;
      }

      id = R.id.house2TopLayout;
      LinearLayout house2TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (house2TopLayout == null) {
        break missingId;
      }

      id = R.id.house3AddrTextView;
      TextView house3AddrTextView = ViewBindings.findChildViewById(rootView, id);
      if (house3AddrTextView == null) {
        break missingId;
      }

      id = R.id.house3ImageLayout;
      RadiusFrameLayout house3ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (house3ImageLayout == null) {
        break missingId;
      }

      id = R.id.house3ImageView;
      ImageView house3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (house3ImageView == null) {
        break missingId;
      }

      id = R.id.house3NameTextView;
      TextView house3NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (house3NameTextView == null) {
        break missingId;
      }

      id = R.id.house3ReviewTextView;
      TextView house3ReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (house3ReviewTextView == null) {
        break missingId;
      }

      id = R.id.house3StarTextView;
      TextView house3StarTextView = ViewBindings.findChildViewById(rootView, id);
      if (house3StarTextView == null) {
        break missingId;
      }

      id = R.id.house3TopLayout;
      LinearLayout house3TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (house3TopLayout == null) {
        break missingId;
      }

      // Reaching this point means all 24 lookups returned views; the cast to LinearLayout is the
      // last check and throws ClassCastException, not the NullPointerException below, when the
      // root is another type.
      return new LayoutRecentReviewItemBinding((LinearLayout) rootView, cardView1Layout,
          cardView2Layout, cardView3Layout, house1AddrTextView, house1ImageLayout, house1ImageView,
          house1NameTextView, house1ReviewTextView, house1StarTextView, house1TopLayout,
          house2AddrTextView, house2ImageLayout, house2ImageView, house2NameTextView,
          house2ReviewTextView, house2StarTextView, house2TopLayout, house3AddrTextView,
          house3ImageLayout, house3ImageView, house3NameTextView, house3ReviewTextView,
          house3StarTextView, house3TopLayout);
    }
    // Only the first missing id is named; once that view is present, a later absent one can
    // surface on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the how-to-use item layout, a LinearLayout holding an ImageView and two TextViews, to
 * typed fields. inflate creates the tree and passes it to bind. bind looks up the three children
 * and fails fast if any is absent, so every field of a constructed binding is non-null.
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

public final class LayoutHowtoUseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView howToUseImageView;

  @NonNull
  public final TextView howToUseMessageTextView;

  @NonNull
  public final TextView howToUseTitleTextView;

  private LayoutHowtoUseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView howToUseImageView, @NonNull TextView howToUseMessageTextView,
      @NonNull TextView howToUseTitleTextView) {
    this.rootView = rootView;
    this.howToUseImageView = howToUseImageView;
    this.howToUseMessageTextView = howToUseMessageTextView;
    this.howToUseTitleTextView = howToUseTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHowtoUseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHowtoUseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attaching, when asked, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_howto_use_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHowtoUseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The image is checked first, then the message, then the title; with message and title both
    // missing, the exception names howToUseMessageTextView.
    missingId: {
      id = R.id.howToUseImageView;
      // Returns null when no descendant of rootView carries this ID, which sends control to the
      // break below.
      ImageView howToUseImageView = ViewBindings.findChildViewById(rootView, id);
      if (howToUseImageView == null) {
        break missingId;
      }

      id = R.id.howToUseMessageTextView;
      TextView howToUseMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (howToUseMessageTextView == null) {
        break missingId;
      }

      id = R.id.howToUseTitleTextView;
      TextView howToUseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (howToUseTitleTextView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root fails with ClassCastException after
      // all three lookups succeed.
      return new LayoutHowtoUseItemBinding((LinearLayout) rootView, howToUseImageView,
          howToUseMessageTextView, howToUseTitleTextView);
    }
    // The resource name, such as "com.cydelor.mobileapp:id/howToUseTitleTextView", says which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four required child views of the fragment_image_show layout, whose
 * root is a RelativeLayout. inflate creates the tree and passes it to bind. bind looks up each
 * child by id in declaration order and either returns a complete instance or throws, naming the
 * first view it could not find. The instance only stores references; it sets no listeners and does
 * no other work.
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
import androidx.viewpager.widget.ViewPager;

import com.cydelor.mobileapp.R;

public final class FragmentImageShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final TextView imageCountTextView;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final FrameLayout titleLayout;

  private FragmentImageShowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull TextView imageCountTextView,
      @NonNull ViewPager imageViewPager, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.imageCountTextView = imageCountTextView;
    this.imageViewPager = imageViewPager;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root. If attachToParent is true,
    // parent must be non-null, because it is dereferenced just below.
    View root = inflater.inflate(R.layout.fragment_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageShowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if backImageView and imageCountTextView are found but imageViewPager is not, the
    // break leaves id equal to R.id.imageViewPager, and titleLayout is never looked up.
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.imageCountTextView;
      TextView imageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageCountTextView == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentImageShowBinding((RelativeLayout) rootView, backImageView, imageCountTextView,
          imageViewPager, titleLayout);
    }
    // Only the first absent view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

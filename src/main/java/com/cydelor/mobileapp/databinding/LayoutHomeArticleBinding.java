/*
 * Binds layout_home_article: a RelativeLayout root whose image view, two text views and a
 * RadiusFrameLayout are resolved by id into public final fields. Both inflate overloads end in
 * bind, which checks the four ids in field order and stops at the first absent one with a
 * NullPointerException naming it. A binding is built only once all four are found, so callers can
 * use the fields without null checks.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;

public final class LayoutHomeArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articleImageView;

  @NonNull
  public final TextView articleSubTextView;

  @NonNull
  public final TextView articleTitleTextView;

  @NonNull
  public final RadiusFrameLayout imageLayout;

  private LayoutHomeArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleImageView, @NonNull TextView articleSubTextView,
      @NonNull TextView articleTitleTextView, @NonNull RadiusFrameLayout imageLayout) {
    this.rootView = rootView;
    this.articleImageView = articleImageView;
    this.articleSubTextView = articleSubTextView;
    this.articleTitleTextView = articleTitleTextView;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than parent relies on attachToRoot being false; parent, if any,
    // still shapes the layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeArticleBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the shared error below.
    int id;
    missingId: {
      id = R.id.articleImageView;
      ImageView articleImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.articleSubTextView;
      TextView articleSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleSubTextView == null) {
        break missingId;
      }

      id = R.id.articleTitleTextView;
      TextView articleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RadiusFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutHomeArticleBinding((RelativeLayout) rootView, articleImageView,
          articleSubTextView, articleTitleTextView, imageLayout);
    }
    // If only imageLayout is absent, id still holds R.id.imageLayout and the message ends in
    // id/imageLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

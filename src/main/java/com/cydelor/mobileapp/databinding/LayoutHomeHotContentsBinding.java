/*
 * Binds layout_home_hot_contents: a RelativeLayout root holding an arrow image, two text views and
 * a RecyclerView, each resolved by id into a public final field. inflate builds the view tree and
 * hands its root to bind. bind tries the four ids in order and either returns a binding with all
 * of them set or throws naming the first miss. This code sets no adapter or layout manager on the
 * RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutHomeHotContentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView contentsMentTextView;

  @NonNull
  public final TextView contentsTitleTextView;

  @NonNull
  public final RecyclerView roomListRecyclerView;

  /**
   * Reached only from bind once all four lookups succeed, so every field is non-null.
   */
  private LayoutHomeHotContentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView contentsMentTextView,
      @NonNull TextView contentsTitleTextView, @NonNull RecyclerView roomListRecyclerView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.contentsMentTextView = contentsMentTextView;
    this.contentsTitleTextView = contentsTitleTextView;
    this.roomListRecyclerView = roomListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutHomeHotContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHotContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind expects, and parent only
    // contributes layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_home_hot_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHotContentsBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the shared error below.
    int id;
    // On the first absent view the block is left with id still set to that view. If only
    // roomListRecyclerView is absent, the message names
    // com.cydelor.mobileapp:id/roomListRecyclerView.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.contentsMentTextView;
      TextView contentsMentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentsMentTextView == null) {
        break missingId;
      }

      id = R.id.contentsTitleTextView;
      TextView contentsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentsTitleTextView == null) {
        break missingId;
      }

      id = R.id.roomListRecyclerView;
      RecyclerView roomListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomListRecyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new LayoutHomeHotContentsBinding((RelativeLayout) rootView, arrowImage,
          contentsMentTextView, contentsTitleTextView, roomListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_my_favorite_list layout, a RelativeLayout root with six required children, to
 * typed final fields. inflate creates the tree and passes its root to bind, which finds each child
 * by ID and constructs the binding, or throws naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class FragmentMyFavoriteListBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a LinearLayout despite its name, so click handling and other view calls go to that
   * container.
   */
  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final TextView favoriteEmptyTextView;

  @NonNull
  public final RecyclerView favoriteListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout favoriteSwipeLayout;

  /**
   * Typed as a FrameLayout, so only container methods are available here; ProgressBar methods need
   * a cast on a child view.
   */
  @NonNull
  public final FrameLayout loadingProgressBar;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Reached only through bind; the argument order there must match these parameters, and the two
   * FrameLayout parameters would still compile if swapped.
   */
  private FragmentMyFavoriteListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull TextView favoriteEmptyTextView,
      @NonNull RecyclerView favoriteListRecyclerView,
      @NonNull SwipeRefreshLayout favoriteSwipeLayout, @NonNull FrameLayout loadingProgressBar,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.favoriteEmptyTextView = favoriteEmptyTextView;
    this.favoriteListRecyclerView = favoriteListRecyclerView;
    this.favoriteSwipeLayout = favoriteSwipeLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavoriteListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // A failed lookup breaks out with id still set to that view's ID, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.favoriteEmptyTextView;
      TextView favoriteEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmptyTextView == null) {
        break missingId;
      }

      id = R.id.favoriteListRecyclerView;
      RecyclerView favoriteListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoriteSwipeLayout;
      SwipeRefreshLayout favoriteSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSwipeLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new FragmentMyFavoriteListBinding((RelativeLayout) rootView, backImageView,
          favoriteEmptyTextView, favoriteListRecyclerView, favoriteSwipeLayout, loadingProgressBar,
          titleLayout);
    }
    // Example: if backImageView is found but favoriteEmptyTextView is not, the message carries the
    // resource name of R.id.favoriteEmptyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

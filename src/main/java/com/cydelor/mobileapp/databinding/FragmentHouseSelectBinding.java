/*
 * Holds typed references to the seven required child views of the fragment_house_select layout
 * under a LinearLayout root. inflate turns the layout into views and delegates to bind. bind finds
 * each child by id in a fixed order and stops at the first absent one, throwing with that id's
 * resource name. On success the private constructor stores every reference once, and getRoot
 * returns the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

/**
 * Callers read the final public fields directly; beyond the lookup, the binding adds no behaviour.
 */
public final class FragmentHouseSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView keywordDeleteImageView;

  @NonNull
  public final RecyclerView roomListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout roomListSwipeLayout;

  @NonNull
  public final EditText roomNameSearchEditText;

  private FragmentHouseSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton,
      @NonNull LinearLayout backImageView, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView keywordDeleteImageView, @NonNull RecyclerView roomListRecyclerView,
      @NonNull SwipeRefreshLayout roomListSwipeLayout, @NonNull EditText roomNameSearchEditText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backImageView = backImageView;
    this.emptyLayout = emptyLayout;
    this.keywordDeleteImageView = keywordDeleteImageView;
    this.roomListRecyclerView = roomListRecyclerView;
    this.roomListSwipeLayout = roomListSwipeLayout;
    this.roomNameSearchEditText = roomNameSearchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the XML root are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root and not parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_house_select, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves the block with id still set to the failed lookup. For example, if addButton
    // and backImageView exist but emptyLayout does not, id holds R.id.emptyLayout.
    missingId: {
      id = R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.keywordDeleteImageView;
      ImageView keywordDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (keywordDeleteImageView == null) {
        break missingId;
      }

      id = R.id.roomListRecyclerView;
      RecyclerView roomListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomListRecyclerView == null) {
        break missingId;
      }

      id = R.id.roomListSwipeLayout;
      SwipeRefreshLayout roomListSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomListSwipeLayout == null) {
        break missingId;
      }

      id = R.id.roomNameSearchEditText;
      EditText roomNameSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameSearchEditText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentHouseSelectBinding((LinearLayout) rootView, addButton, backImageView,
          emptyLayout, keywordDeleteImageView, roomListRecyclerView, roomListSwipeLayout,
          roomNameSearchEditText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

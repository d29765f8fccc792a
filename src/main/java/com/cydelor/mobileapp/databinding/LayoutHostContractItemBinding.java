/*
 * Binds layout_host_contract_item: a LinearLayout root with seven descendant views, among them a
 * RelativeLayout and a LinearLayout container, resolved by id into public final fields. Callers
 * either inflate, which builds the tree and then calls bind, or call bind on an already inflated
 * view. bind tries the ids in declaration order, leaves at the first null lookup with id still set
 * to it, and turns that id into a NullPointerException message. Only when all seven resolve does
 * it call the private constructor.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutHostContractItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout noticeMessageLayout;

  @NonNull
  public final TextView noticeMessageTextView;

  @NonNull
  public final TextView roomAddressTextView;

  @NonNull
  public final ImageView roomImageView;

  @NonNull
  public final TextView roomNameTextView;

  @NonNull
  public final LinearLayout useHistoryLayout;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Stores views already checked by bind; nothing here re-checks them, so the non-null guarantee
   * depends on bind being the only caller.
   */
  private LayoutHostContractItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout noticeMessageLayout, @NonNull TextView noticeMessageTextView,
      @NonNull TextView roomAddressTextView, @NonNull ImageView roomImageView,
      @NonNull TextView roomNameTextView, @NonNull LinearLayout useHistoryLayout,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.noticeMessageLayout = noticeMessageLayout;
    this.noticeMessageTextView = noticeMessageTextView;
    this.roomAddressTextView = roomAddressTextView;
    this.roomImageView = roomImageView;
    this.roomNameTextView = roomNameTextView;
    this.useHistoryLayout = useHistoryLayout;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutHostContractItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHostContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root, not parent. addView below attaches it
    // only when asked, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.layout_host_contract_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHostContractItemBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the shared error below.
    int id;
    missingId: {
      // If noticeMessageLayout and userNameTextView are both absent, the block is left here and
      // later ids are never tried, so only noticeMessageLayout is named.
      id = R.id.noticeMessageLayout;
      RelativeLayout noticeMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageLayout == null) {
        break missingId;
      }

      id = R.id.noticeMessageTextView;
      TextView noticeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageTextView == null) {
        break missingId;
      }

      id = R.id.roomAddressTextView;
      TextView roomAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomAddressTextView == null) {
        break missingId;
      }

      id = R.id.roomImageView;
      ImageView roomImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomImageView == null) {
        break missingId;
      }

      id = R.id.roomNameTextView;
      TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTextView == null) {
        break missingId;
      }

      id = R.id.useHistoryLayout;
      LinearLayout useHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (useHistoryLayout == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException.
      return new LayoutHostContractItemBinding((LinearLayout) rootView, noticeMessageLayout,
          noticeMessageTextView, roomAddressTextView, roomImageView, roomNameTextView,
          useHistoryLayout, userNameTextView);
    }
    // The result reads like com.cydelor.mobileapp:id/useHistoryLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

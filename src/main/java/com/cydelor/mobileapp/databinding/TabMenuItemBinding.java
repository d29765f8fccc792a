/*
 * Binds the three child views of the tab menu item layout to typed fields under a RelativeLayout
 * root. Both inflate overloads end in bind, and callers may also pass an already inflated view to
 * bind directly. bind looks up each child by id and throws with the missing id's resource name if
 * any one is absent.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class TabMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabMenuBadge;

  @NonNull
  public final AppCompatImageView tabMenuImage;

  @NonNull
  public final TextView tabMenuTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private TabMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabMenuBadge,
      @NonNull AppCompatImageView tabMenuImage, @NonNull TextView tabMenuTitle) {
    this.rootView = rootView;
    this.tabMenuBadge = tabMenuBadge;
    this.tabMenuImage = tabMenuImage;
    this.tabMenuTitle = tabMenuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Passing parent still gives the root
    // its layout params, and attaching here would make LayoutInflater return the parent instead of
    // the item's own root, which bind needs.
    View root = inflater.inflate(R.layout.tab_menu_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMenuItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tabMenuBadge;
      ImageView tabMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuBadge == null) {
        break missingId;
      }

      id = R.id.tab_menu_image;
      AppCompatImageView tabMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuImage == null) {
        break missingId;
      }

      id = R.id.tab_menu_title;
      TextView tabMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other view type throws
      // ClassCastException.
      return new TabMenuItemBinding((RelativeLayout) rootView, tabMenuBadge, tabMenuImage,
          tabMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main_tab layout: a RelativeLayout root with four required children, namely a
 * TextView, a plain View, a FrameLayout and a material TabLayout. inflate creates the tree,
 * attaches it to a parent only on request, and delegates to bind. bind checks the four ids in
 * order and returns a binding with every field set, or throws naming the first id not found, so a
 * caller never holds a partly filled binding.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.cydelor.mobileapp.R;

@SuppressWarnings("unused")
public final class ActivityMainTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appversionText;

  /**
   * Typed as plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMainTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appversionText, @NonNull View line, @NonNull FrameLayout mainContainer,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appversionText = appversionText;
    this.line = line;
    this.mainContainer = mainContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching is left to
    // addView so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, and on a null result the break leaves the block with id naming
    // the failed view. For example, if appversionText and line are found but mainContainer is not,
    // the message uses R.id.mainContainer.
    missingId: {
      id = R.id.appversionText;
      TextView appversionText = ViewBindings.findChildViewById(rootView, id);
      if (appversionText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached when all four views exist; the cast requires the root to be a RelativeLayout.
      return new ActivityMainTabBinding((RelativeLayout) rootView, appversionText, line,
          mainContainer, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

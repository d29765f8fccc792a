/*
 * Binds the deposit defer request layout, whose LinearLayout root holds backImageView, a request
 * button, an InputTypeWithCountLayout field named etcInputLayout and four reason rows. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind fetches each id
 * beneath the root in field order and either returns a fully filled binding or throws, naming the
 * first absent id.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.InputTypeWithCountLayout;

/**
 * Every field is final and assigned only by the private constructor, which bind calls only after
 * all seven lookups return non-null, so none of the view fields is ever null.
 */
public final class FragmentDepositDeferRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageView;

  @NonNull
  public final TextView depositDeferRequestButton;

  @NonNull
  public final InputTypeWithCountLayout etcInputLayout;

  @NonNull
  public final LinearLayout reason1Layout;

  @NonNull
  public final LinearLayout reason2Layout;

  @NonNull
  public final LinearLayout reason3Layout;

  @NonNull
  public final LinearLayout reason4Layout;

  private FragmentDepositDeferRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageView, @NonNull TextView depositDeferRequestButton,
      @NonNull InputTypeWithCountLayout etcInputLayout, @NonNull LinearLayout reason1Layout,
      @NonNull LinearLayout reason2Layout, @NonNull LinearLayout reason3Layout,
      @NonNull LinearLayout reason4Layout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.depositDeferRequestButton = depositDeferRequestButton;
    this.etcInputLayout = etcInputLayout;
    this.reason1Layout = reason1Layout;
    this.reason2Layout = reason2Layout;
    this.reason3Layout = reason3Layout;
    this.reason4Layout = reason4Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a parent here.
   */
  @NonNull
  public static FragmentDepositDeferRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositDeferRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. With true, the inflater would return
    // parent rather than the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_deposit_defer_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositDeferRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backImageView;
      LinearLayout backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.depositDeferRequestButton;
      TextView depositDeferRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (depositDeferRequestButton == null) {
        break missingId;
      }

      id = R.id.etcInputLayout;
      InputTypeWithCountLayout etcInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (etcInputLayout == null) {
        break missingId;
      }

      // The four reason rows are checked in order 1 to 4; with reason2Layout and reason4Layout
      // both missing, the exception names reason2Layout.
      id = R.id.reason1Layout;
      LinearLayout reason1Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason1Layout == null) {
        break missingId;
      }

      id = R.id.reason2Layout;
      LinearLayout reason2Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason2Layout == null) {
        break missingId;
      }

      id = R.id.reason3Layout;
      LinearLayout reason3Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason3Layout == null) {
        break missingId;
      }

      id = R.id.reason4Layout;
      LinearLayout reason4Layout = ViewBindings.findChildViewById(rootView, id);
      if (reason4Layout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; any other type throws
      // ClassCastException after all seven lookups have passed.
      return new FragmentDepositDeferRequestBinding((LinearLayout) rootView, backImageView,
          depositDeferRequestButton, etcInputLayout, reason1Layout, reason2Layout, reason3Layout,
          reason4Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_week_select layout: a close label, a grid
 * RecyclerView, two information labels and a start-date label. inflate builds the tree and passes
 * its root to bind, which resolves each view by id in field order. It constructs the binding only
 * once all five are found, and the first missing one ends the search with a NullPointerException
 * naming its resource. The root must be a LinearLayout, because bind casts it before calling the
 * private constructor.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class DialogWeekSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTextView;

  /**
   * The grid is a plain RecyclerView here. This binding sets neither its adapter nor its layout
   * manager, so the caller has to attach them.
   */
  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final TextView infomation1TextView;

  @NonNull
  public final TextView infomation2TextView;

  @NonNull
  public final TextView startDateText;

  private DialogWeekSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTextView, @NonNull RecyclerView gridRecyclerView,
      @NonNull TextView infomation1TextView, @NonNull TextView infomation2TextView,
      @NonNull TextView startDateText) {
    this.rootView = rootView;
    this.closeTextView = closeTextView;
    this.gridRecyclerView = gridRecyclerView;
    this.infomation1TextView = infomation1TextView;
    this.infomation2TextView = infomation2TextView;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflate time. The root is added to it separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_week_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeekSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.gridRecyclerView;
      RecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      id = R.id.infomation1TextView;
      TextView infomation1TextView = ViewBindings.findChildViewById(rootView, id);
      if (infomation1TextView == null) {
        break missingId;
      }

      id = R.id.infomation2TextView;
      TextView infomation2TextView = ViewBindings.findChildViewById(rootView, id);
      if (infomation2TextView == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      return new DialogWeekSelectBinding((LinearLayout) rootView, closeTextView, gridRecyclerView,
          infomation1TextView, infomation2TextView, startDateText);
    }
    // getResourceName turns the failed integer id into its package:type/name form, so the message
    // shows which view was absent. An id unknown to the resources would throw NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

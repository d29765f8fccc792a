/*
 * Binds the layout_faq_item layout: it inflates or receives the root LinearLayout and resolves six
 * descendant views by id into public final fields. The one-argument inflate delegates to the
 * three-argument form, which delegates to bind, so every path runs the same lookups. bind either
 * returns a fully populated binding or throws a NullPointerException naming the missing id. The
 * constructor is private, so no instance exists with a null field.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

public final class LayoutFaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final TextView categoryQuestionTextView;

  @NonNull
  public final ImageView howToArrow;

  @NonNull
  public final LinearLayout howtoAnswerLayout;

  @NonNull
  public final TextView howtoAnswerTextView;

  @NonNull
  public final LinearLayout howtoQuestion;

  private LayoutFaqItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTextView, @NonNull TextView categoryQuestionTextView,
      @NonNull ImageView howToArrow, @NonNull LinearLayout howtoAnswerLayout,
      @NonNull TextView howtoAnswerTextView, @NonNull LinearLayout howtoQuestion) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.categoryQuestionTextView = categoryQuestionTextView;
    this.howToArrow = howToArrow;
    this.howtoAnswerLayout = howtoAnswerLayout;
    this.howtoAnswerTextView = howtoAnswerTextView;
    this.howtoQuestion = howtoQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so inflate returns the
    // layout's own root, which bind needs, instead of the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqItemBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the shared error below.
    int id;
    // Lookups run in field order and id keeps the last one tried, so the error names the first
    // missing view. If only howToArrow is absent, the message names
    // com.cydelor.mobileapp:id/howToArrow.
    missingId: {
      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.categoryQuestionTextView;
      TextView categoryQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryQuestionTextView == null) {
        break missingId;
      }

      id = R.id.howToArrow;
      ImageView howToArrow = ViewBindings.findChildViewById(rootView, id);
      if (howToArrow == null) {
        break missingId;
      }

      id = R.id.howtoAnswerLayout;
      LinearLayout howtoAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (howtoAnswerLayout == null) {
        break missingId;
      }

      id = R.id.howtoAnswerTextView;
      TextView howtoAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (howtoAnswerTextView == null) {
        break missingId;
      }

      id = R.id.howtoQuestion;
      LinearLayout howtoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (howtoQuestion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutFaqItemBinding((LinearLayout) rootView, categoryNameTextView,
          categoryQuestionTextView, howToArrow, howtoAnswerLayout, howtoAnswerTextView,
          howtoQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_payout layout, so callers don't have to repeat
 * id lookups. A caller either inflates the layout with one of the inflate overloads or passes an
 * already inflated root to bind. Both paths end in bind, which finds each of the twenty-three
 * child views by id and hands them to the private constructor. If any lookup fails, binding stops
 * with an exception, so a returned instance has every field set. The layout's root must be a
 * LinearLayout, because bind casts it to one and getRoot returns it.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated hierarchy
 * through getRoot.
 */
public final class FragmentPayoutBinding implements ViewBinding {
  /**
   * This is the same object that bind received, narrowed to LinearLayout; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The complete-prefixed and wait-prefixed fields come in matching sets: an empty-count text, a
   * list-query text, a spinner, an empty layout and a recycler list each. Code that updates one
   * section usually has a counterpart for the other.
   */
  @NonNull
  public final TextView completeEmptyCountTextView;

  @NonNull
  public final TextView completeListQueryTextView;

  @NonNull
  public final AppCompatSpinner completeSearchRoomLayout;

  @NonNull
  public final SwipeRefreshLayout contentsSwipeLayout;

  @NonNull
  public final LinearLayout costCompleteEmptyLayout;

  @NonNull
  public final RecyclerView costCompleteRecyclerView;

  @NonNull
  public final LinearLayout costReceiveCompleteContentsLayout;

  @NonNull
  public final FrameLayout costReceiveCompleteLayout;

  @NonNull
  public final View costReceiveCompleteLine;

  @NonNull
  public final TextView costReceiveCompleteTextView;

  @NonNull
  public final LinearLayout costReceiveWaitContentsLayout;

  @NonNull
  public final FrameLayout costReceiveWaitLayout;

  @NonNull
  public final View costReceiveWaitLine;

  @NonNull
  public final TextView costReceiveWaitTextView;

  @NonNull
  public final LinearLayout costWaitEmptyLayout;

  @NonNull
  public final RecyclerView costWaitRecyclerView;

  @NonNull
  public final LinearLayout searchEndDateLayout;

  @NonNull
  public final TextView searchEndDateTextView;

  @NonNull
  public final LinearLayout searchStartDateLayout;

  @NonNull
  public final TextView searchStartDateTextView;

  @NonNull
  public final TextView waitEmptyCountTextView;

  @NonNull
  public final TextView waitListQueryTextView;

  @NonNull
  public final AppCompatSpinner waitSearchRoomLayout;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so none of
   * these arguments is null in practice.
   */
  private FragmentPayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeEmptyCountTextView, @NonNull TextView completeListQueryTextView,
      @NonNull AppCompatSpinner completeSearchRoomLayout,
      @NonNull SwipeRefreshLayout contentsSwipeLayout,
      @NonNull LinearLayout costCompleteEmptyLayout,
      @NonNull RecyclerView costCompleteRecyclerView,
      @NonNull LinearLayout costReceiveCompleteContentsLayout,
      @NonNull FrameLayout costReceiveCompleteLayout, @NonNull View costReceiveCompleteLine,
      @NonNull TextView costReceiveCompleteTextView,
      @NonNull LinearLayout costReceiveWaitContentsLayout,
      @NonNull FrameLayout costReceiveWaitLayout, @NonNull View costReceiveWaitLine,
      @NonNull TextView costReceiveWaitTextView, @NonNull LinearLayout costWaitEmptyLayout,
      @NonNull RecyclerView costWaitRecyclerView, @NonNull LinearLayout searchEndDateLayout,
      @NonNull TextView searchEndDateTextView, @NonNull LinearLayout searchStartDateLayout,
      @NonNull TextView searchStartDateTextView, @NonNull TextView waitEmptyCountTextView,
      @NonNull TextView waitListQueryTextView, @NonNull AppCompatSpinner waitSearchRoomLayout) {
    this.rootView = rootView;
    this.completeEmptyCountTextView = completeEmptyCountTextView;
    this.completeListQueryTextView = completeListQueryTextView;
    this.completeSearchRoomLayout = completeSearchRoomLayout;
    this.contentsSwipeLayout = contentsSwipeLayout;
    this.costCompleteEmptyLayout = costCompleteEmptyLayout;
    this.costCompleteRecyclerView = costCompleteRecyclerView;
    this.costReceiveCompleteContentsLayout = costReceiveCompleteContentsLayout;
    this.costReceiveCompleteLayout = costReceiveCompleteLayout;
    this.costReceiveCompleteLine = costReceiveCompleteLine;
    this.costReceiveCompleteTextView = costReceiveCompleteTextView;
    this.costReceiveWaitContentsLayout = costReceiveWaitContentsLayout;
    this.costReceiveWaitLayout = costReceiveWaitLayout;
    this.costReceiveWaitLine = costReceiveWaitLine;
    this.costReceiveWaitTextView = costReceiveWaitTextView;
    this.costWaitEmptyLayout = costWaitEmptyLayout;
    this.costWaitRecyclerView = costWaitRecyclerView;
    this.searchEndDateLayout = searchEndDateLayout;
    this.searchEndDateTextView = searchEndDateTextView;
    this.searchStartDateLayout = searchStartDateLayout;
    this.searchStartDateTextView = searchStartDateTextView;
    this.waitEmptyCountTextView = waitEmptyCountTextView;
    this.waitListQueryTextView = waitListQueryTextView;
    this.waitSearchRoomLayout = waitSearchRoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For an instance made by inflate, this is the freshly inflated view, whether or not it was
    // attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no parent-derived layout params and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand afterwards means parent is used only to build
    // layout params for the root, and inflate returns the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.fragment_payout, parent, false);
    // addView puts the root at the end of parent's children, so views already in parent stay
    // before it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate, so a failed lookup throws after the view may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must hold views with all twenty-three ids below and must itself be a LinearLayout;
   * otherwise this throws rather than returning a partial binding.
   */
  @NonNull
  public static FragmentPayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported after the block.
    int id;
    // The lookups run in a fixed order, and the first one that fails decides the reported id. For
    // example, if only searchEndDateLayout is absent, all sixteen earlier lookups succeed, id
    // becomes R.id.searchEndDateLayout, and the break skips the rest and the constructor.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id of the view that
      // was not found.
      id = R.id.completeEmptyCountTextView;
      TextView completeEmptyCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeEmptyCountTextView == null) {
        break missingId;
      }

      id = R.id.completeListQueryTextView;
      TextView completeListQueryTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeListQueryTextView == null) {
        break missingId;
      }

      id = R.id.completeSearchRoomLayout;
      AppCompatSpinner completeSearchRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeSearchRoomLayout == null) {
        break missingId;
      }

      // The swipe layout is found by id like any other child; this code does not require it to be
      // the parent of the other views.
      id = R.id.contentsSwipeLayout;
      SwipeRefreshLayout contentsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsSwipeLayout == null) {
        break missingId;
      }

      id = R.id.costCompleteEmptyLayout;
      LinearLayout costCompleteEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (costCompleteEmptyLayout == null) {
        break missingId;
      }

      id = R.id.costCompleteRecyclerView;
      RecyclerView costCompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (costCompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.costReceiveCompleteContentsLayout;
      LinearLayout costReceiveCompleteContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveCompleteContentsLayout == null) {
        break missingId;
      }

      id = R.id.costReceiveCompleteLayout;
      FrameLayout costReceiveCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveCompleteLayout == null) {
        break missingId;
      }

      // The line views are typed as plain View, so any view class with this id satisfies the
      // lookup.
      id = R.id.costReceiveCompleteLine;
      View costReceiveCompleteLine = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveCompleteLine == null) {
        break missingId;
      }

      id = R.id.costReceiveCompleteTextView;
      TextView costReceiveCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveCompleteTextView == null) {
        break missingId;
      }

      id = R.id.costReceiveWaitContentsLayout;
      LinearLayout costReceiveWaitContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveWaitContentsLayout == null) {
        break missingId;
      }

      id = R.id.costReceiveWaitLayout;
      FrameLayout costReceiveWaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveWaitLayout == null) {
        break missingId;
      }

      id = R.id.costReceiveWaitLine;
      View costReceiveWaitLine = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveWaitLine == null) {
        break missingId;
      }

      id = R.id.costReceiveWaitTextView;
      TextView costReceiveWaitTextView = ViewBindings.findChildViewById(rootView, id);
      if (costReceiveWaitTextView == null) {
        break missingId;
      }

      id = R.id.costWaitEmptyLayout;
      LinearLayout costWaitEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (costWaitEmptyLayout == null) {
        break missingId;
      }

      id = R.id.costWaitRecyclerView;
      RecyclerView costWaitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (costWaitRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEndDateLayout;
      LinearLayout searchEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEndDateLayout == null) {
        break missingId;
      }

      id = R.id.searchEndDateTextView;
      TextView searchEndDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchEndDateTextView == null) {
        break missingId;
      }

      id = R.id.searchStartDateLayout;
      LinearLayout searchStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchStartDateLayout == null) {
        break missingId;
      }

      id = R.id.searchStartDateTextView;
      TextView searchStartDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchStartDateTextView == null) {
        break missingId;
      }

      id = R.id.waitEmptyCountTextView;
      TextView waitEmptyCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitEmptyCountTextView == null) {
        break missingId;
      }

      id = R.id.waitListQueryTextView;
      TextView waitListQueryTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitListQueryTextView == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every local is non-null, and the return
      // below runs.
      id = R.id.waitSearchRoomLayout;
      AppCompatSpinner waitSearchRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitSearchRoomLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all child
      // lookups succeeded.
      return new FragmentPayoutBinding((LinearLayout) rootView, completeEmptyCountTextView,
          completeListQueryTextView, completeSearchRoomLayout, contentsSwipeLayout,
          costCompleteEmptyLayout, costCompleteRecyclerView, costReceiveCompleteContentsLayout,
          costReceiveCompleteLayout, costReceiveCompleteLine, costReceiveCompleteTextView,
          costReceiveWaitContentsLayout, costReceiveWaitLayout, costReceiveWaitLine,
          costReceiveWaitTextView, costWaitEmptyLayout, costWaitRecyclerView, searchEndDateLayout,
          searchEndDateTextView, searchStartDateLayout, searchStartDateTextView,
          waitEmptyCountTextView, waitListQueryTextView, waitSearchRoomLayout);
    }
    // Control reaches here only through a break, so id holds a real id that failed the lookup.
    // getResourceName turns it into the full package:type/entry name, which makes the message
    // point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not returned as null, so callers of bind and inflate need
    // no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

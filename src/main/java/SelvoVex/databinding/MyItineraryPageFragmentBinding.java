/*
 * Inflates or binds my_itinerary_page_fragment, exposing a progress indicator, a RecyclerView and
 * a SwipeRefreshLayout under a ConstraintLayout root. inflate hands the new tree to bind, which
 * looks up the three children in order and throws naming the first id it cannot find. recyclerView
 * and myItineraryRecyclerView hold the same object.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torvovik.tripforu.R;

public final class MyItineraryPageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from the view with id my_circular_progress_indicator.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout myItinerarySwipeRefreshLayout;

  /**
   * Same reference as recyclerView; the constructor assigns both from one argument, so either name
   * reaches the same list.
   */
  @NonNull
  public final RecyclerView myItineraryRecyclerView;

  public MyItineraryPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.myItinerarySwipeRefreshLayout = swipeRefreshLayout;
    this.myItineraryRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItineraryPageFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout parameters but not attached by the inflater; the check
    // below attaches it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.my_itinerary_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static MyItineraryPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The first lookup: if the indicator is absent, the block exits before the list and refresh
      // views are searched, and the message names my_circular_progress_indicator.
      id = R.id.my_circular_progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.my_itinerary_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.my_itinerary_swipeRefreshLayout;
      // Found under my_itinerary_swipeRefreshLayout and stored as myItinerarySwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new MyItineraryPageFragmentBinding((ConstraintLayout) rootView,
          progressIndicator, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

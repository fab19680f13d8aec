/*
 * Inflates or binds poi_info_activity, exposing a nested toolbar binding, a progress indicator and
 * a RecyclerView under a ConstraintLayout root. bind finds the toolbar view and wraps it before
 * looking up the indicator and the list, then throws naming the first id it cannot find. The
 * indicator and the list can each be reached under two field names that hold the same object.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torvovik.tripforu.R;

public final class PoiInfoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoutomToolebarBinding navigationToolbar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as progressIndicator.
   */
  @NonNull
  public final CircularProgressIndicator poiCircularProgressIndicator;

  /**
   * Same object as recyclerView.
   */
  @NonNull
  public final RecyclerView poiInfoRecyclerView;

  public PoiInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoutomToolebarBinding toolbarBinding,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.navigationToolbar = toolbarBinding;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.poiCircularProgressIndicator = progressIndicator;
    this.poiInfoRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiInfoActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.poi_info_activity, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static PoiInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.navigation_toolbar;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The toolbar is wrapped before the other lookups, so CoutomToolebarBinding.bind runs even
      // when a later view is absent and this method throws.
      CoutomToolebarBinding toolbarBinding = CoutomToolebarBinding.bind(toolbarBindingView);

      // Found under poi_circular_progress_indicator; if it is null, id keeps this value for the
      // message.
      id = R.id.poi_circular_progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.poi_info_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new PoiInfoActivityBinding((ConstraintLayout) rootView, toolbarBinding,
          progressIndicator, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

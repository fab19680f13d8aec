/*
 * Inflates or binds multi_edit_activity, exposing its ConstraintLayout root, a RecyclerView and a
 * nested toolbar binding. Both inflate overloads end in bind, which checks the recycler view first
 * and the toolbar second and throws naming the first id it cannot find.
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

import com.torvovik.tripforu.R;

public final class MultiEditActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView multiEditRecyclerView;

  /**
   * Holds the included toolbar through a CoutomToolebarBinding rather than as a raw view.
   */
  @NonNull
  public final CoutomToolebarBinding navigationToolbarMain;

  public MultiEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CoutomToolebarBinding toolbarBinding) {
    this.rootView = rootView;
    this.multiEditRecyclerView = recyclerView;
    this.navigationToolbarMain = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static MultiEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiEditActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_edit_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static MultiEditActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.multi_edit_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar_main;
      // Looked up as a plain View because it is handed to CoutomToolebarBinding.bind instead of
      // being cast.
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // Runs only after both lookups have succeeded.
      CoutomToolebarBinding toolbarBinding = CoutomToolebarBinding.bind(toolbarBindingView);

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new MultiEditActivityBinding((ConstraintLayout) rootView, recyclerView,
          toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

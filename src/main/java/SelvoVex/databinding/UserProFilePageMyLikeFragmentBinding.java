/*
 * Binds a page layout holding a RecyclerView and a SwipeRefreshLayout under a ConstraintLayout
 * root. inflate creates the view and passes it to bind. bind looks up both children in turn and
 * builds the binding only if both exist; otherwise it throws a NullPointerException naming the
 * missing id.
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

import com.torvovik.tripforu.R;

public final class UserProFilePageMyLikeFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView myLikeRecyclerView;

  /**
   * swipeRefreshLayout and myLikeSwipeRefreshLayout are one object, set from the same constructor
   * argument.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final SwipeRefreshLayout myLikeSwipeRefreshLayout;

  public UserProFilePageMyLikeFragmentBinding(
      ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = root;
    this.myLikeRecyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.myLikeSwipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProFilePageMyLikeFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the inflated view as the return
    // value, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.user_pro_file_page_my_like_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static UserProFilePageMyLikeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the lookup that failed.
    missingId:
    {
      id = R.id.my_like_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This lookup runs only after the RecyclerView is found. If both views are missing, only
      // my_like_recycler_view is reported, because the first miss breaks out.
      id = R.id.my_like_swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new UserProFilePageMyLikeFragmentBinding((ConstraintLayout) rootView,
          recyclerView, swipeRefreshLayout);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pairs the list with its pull-to-refresh container so the fragment can stop the refresh indicator
 * once the list has been reloaded.
 */
public final class UserProFilePageMyLikeFragmentBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public UserProFilePageMyLikeFragmentBinding(
      ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}

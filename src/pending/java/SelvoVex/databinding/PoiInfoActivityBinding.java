package SelvoVex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Screen binding with an included toolbar, a progress indicator and a list; the constructor stores
 * all three with the root.
 */
public final class PoiInfoActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoutomToolebarBinding toolbarBinding;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  public PoiInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoutomToolebarBinding toolbarBinding,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }
}

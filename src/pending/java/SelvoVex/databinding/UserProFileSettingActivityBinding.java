package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;

/**
 * The toolbar is a nested binding; the divider is accepted but not stored, since callers never use
 * it.
 */
public final class UserProFileSettingActivityBinding {
  public final ConstraintLayout root;

  public final CoutomToolebarBinding toolbar;

  public final RecyclerView recyclerView;

  public UserProFileSettingActivityBinding(
      ConstraintLayout root, CoutomToolebarBinding toolbar, MaterialDivider divider,
      RecyclerView recyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}

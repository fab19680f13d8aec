package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;

/**
 * Has the same shape as the profile settings screen binding, with a nested toolbar binding and the
 * list of settings rows.
 */
public final class UserProFileSystemSettingActivityBinding {
  public final ConstraintLayout root;

  public final CoutomToolebarBinding toolbar;

  public final RecyclerView recyclerView;

  /**
   * divider is accepted but dropped, because no caller needs a reference to it.
   */
  public UserProFileSystemSettingActivityBinding(
      ConstraintLayout root, CoutomToolebarBinding toolbar, MaterialDivider divider,
      RecyclerView recyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}

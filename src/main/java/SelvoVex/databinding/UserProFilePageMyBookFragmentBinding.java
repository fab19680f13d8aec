package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes only the root, because the layout has no child views that callers need.
 */
public final class UserProFilePageMyBookFragmentBinding {
  public final ConstraintLayout root;

  public UserProFilePageMyBookFragmentBinding(ConstraintLayout root) {
    this.root = root;
  }
}

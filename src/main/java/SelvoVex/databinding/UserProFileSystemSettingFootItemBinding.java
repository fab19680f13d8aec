package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Footer row for system settings; only its text view is stored, and both dividers are ignored.
 */
public final class UserProFileSystemSettingFootItemBinding {
  public final ConstraintLayout root;

  public final MaterialTextView textView;

  public UserProFileSystemSettingFootItemBinding(
      ConstraintLayout root, MaterialDivider firstDivider, MaterialDivider secondDivider,
      MaterialTextView textView) {
    this.root = root;
    this.textView = textView;
  }
}

package SelvoVex.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Both dividers, the image and the second text view are accepted but not stored; only the edit
 * field and the first label are exposed.
 */
public final class UserProFileSettingFootItemBinding {
  public final ConstraintLayout root;

  public final AppCompatEditText editText;

  public final MaterialTextView textView;

  public UserProFileSettingFootItemBinding(
      ConstraintLayout root, MaterialDivider firstDivider, MaterialDivider secondDivider,
      ShapeableImageView imageView, AppCompatEditText editText, MaterialTextView textView,
      MaterialTextView secondTextView) {
    this.root = root;
    this.editText = editText;
    this.textView = textView;
  }
}

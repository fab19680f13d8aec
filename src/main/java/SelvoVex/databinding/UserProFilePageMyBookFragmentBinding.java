/*
 * Binds a layout from which no child view is looked up, so the binding keeps only its
 * ConstraintLayout root. inflate inflates the layout without attaching it, adds it to the parent
 * when asked, and hands the view to bind, which only casts it.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvovik.tripforu.R;

public final class UserProFilePageMyBookFragmentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public UserProFilePageMyBookFragmentBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProFilePageMyBookFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but attachment happens only through the addView call
    // below.
    View root = inflater.inflate(R.layout.user_pro_file_page_my_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static UserProFilePageMyBookFragmentBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the view is not a ConstraintLayout; no child
    // lookup takes place.
    return new UserProFilePageMyBookFragmentBinding((ConstraintLayout) rootView);
  }
}

/*
 * Inflates or binds scan_book_dialogfragment, exposing an image view, a ViewPager2 and a TabLayout
 * under a ConstraintLayout root that is also exposed as root. bind looks up five children in order
 * and throws naming the first id it cannot find. A card view and a text view must be present, but
 * neither is kept.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class ScanBookDialogfragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From camera_back; the lookup searches only within this binding's root.
   */
  @NonNull
  public final ShapeableImageView imageView;

  /**
   * From the view with id scan_book_page_view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * From the view with id scan_book_tab_bar.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The card view and text view arguments are not stored.
   */
  public ScanBookDialogfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialTextView textView, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBookDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_book_dialogfragment, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static ScanBookDialogfragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.camera_back;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialTextView5;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after camera_back, materialCardView5 and materialTextView5 are found; if this
      // view is absent, the message names scan_book_page_view and the tab bar is never looked up.
      id = R.id.scan_book_page_view;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.scan_book_tab_bar;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ScanBookDialogfragmentBinding((ConstraintLayout) rootView, imageView,
          materialCardView, textView, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one settings row: a divider, a back image, a body image, an editable body field and a
 * title inside a ConstraintLayout. inflate performs the child lookups itself, in nested null
 * checks, and builds the binding only when all five views exist. Otherwise the last assigned id
 * names the missing view in a NullPointerException. Each stored view is exposed under at least two
 * field names.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class UserProFileSettingItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * userSettingBackImageView and backImage hold one view, as do userSettingBodyImageView and
   * bodyImage, and userSettingTitleTextView and titleText.
   */
  public final ShapeableImageView userSettingBackImageView;

  public final ShapeableImageView userSettingBodyImageView;

  /**
   * The same AppCompatEditText object is also reachable as editText and bodyText.
   */
  public final AppCompatEditText userSettingBodyTextView;

  public final MaterialTextView userSettingTitleTextView;

  public final AppCompatEditText editText;

  public final ShapeableImageView backImage;

  public final ShapeableImageView bodyImage;

  public final AppCompatEditText bodyText;

  public final MaterialTextView titleText;

  /**
   * Copies each view into a long-named field and a short alias. For example,
   * userSettingTitleTextView and titleText both get the same MaterialTextView, so setting text
   * through either name changes that one view.
   */
  public UserProFileSettingItemBinding(
      ConstraintLayout root, MaterialDivider materialDivider, ShapeableImageView userSettingBackImageView,
      ShapeableImageView userSettingBodyImageView, AppCompatEditText userSettingBodyTextView,
      MaterialTextView userSettingTitleTextView) {
    this.root = root;
    this.userSettingBackImageView = userSettingBackImageView;
    this.userSettingBodyImageView = userSettingBodyImageView;
    this.userSettingBodyTextView = userSettingBodyTextView;
    this.userSettingTitleTextView = userSettingTitleTextView;
    this.editText = userSettingBodyTextView;
    this.backImage = userSettingBackImageView;
    this.bodyImage = userSettingBodyImageView;
    this.bodyText = userSettingBodyTextView;
    this.titleText = userSettingTitleTextView;
  }

  /**
   * The parent is passed to the inflater for layout params only. Attachment, when requested, is a
   * separate addView call, so the returned root stays the row view.
   */
  public static UserProFileSettingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.user_pro_file_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Tracks the id of the current lookup so the throw below can name it.
    int id;
    // This is the first lookup. If the divider is absent, the message names material_divider and
    // no later view is searched.
    id = R.id.material_divider;
    MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(view, id);
    if (divider != null) {
      id = R.id.user_setting_back_image_view;
      ShapeableImageView backImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
      if (backImageView != null) {
        id = R.id.user_setting_body_image_view;
        ShapeableImageView bodyImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (bodyImageView != null) {
          id = R.id.user_setting_body_text_view;
          AppCompatEditText bodyTextView = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
          if (bodyTextView != null) {
            id = R.id.user_setting_title_text_view;
            MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleTextView != null) {
              // The cast requires the layout root to be a ConstraintLayout.
              return new UserProFileSettingItemBinding((ConstraintLayout) view, divider, backImageView,
                  bodyImageView, bodyTextView, titleTextView);
            }
          }
        }
      }
    }
    // Reached only after some lookup returned null; id still holds that lookup's id.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}

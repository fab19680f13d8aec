/*
 * Inflates pre_view_travel_schedule_info_item and binds its child views, one per field, under a
 * ConstraintLayout root that is also exposed as root. inflate looks up every child in a fixed
 * order inside a labelled block; the first lookup that returns null breaks out, and the id it last
 * tried becomes a resource name in a NullPointerException. The constructor is called only when
 * every lookup succeeds, with the views passed by position in lookup order.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for one stop in the schedule preview, with eighteen required child views. The note view
 * (id pre_view_travel_poi_note_image_view) is a text view that shows the day offset, so it is kept
 * as poiNoteTextView.
 */
public final class PreViewValvoVelInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From item_care_view; a nested ConstraintLayout that is a different view from the root.
   */
  @NonNull
  public final ConstraintLayout itemCareLayout;

  @NonNull
  public final MaterialTextView popMenuTextView;

  @NonNull
  public final MaterialCardView poiCategoryCardView;

  @NonNull
  public final ShapeableImageView poiImageView;

  /**
   * From pre_view_traffic_click_divider.
   */
  @NonNull
  public final MaterialDivider trafficClickDivider;

  @NonNull
  public final MaterialCardView travelLayoutCardView;

  /**
   * From pre_view_travel_line_divider_view.
   */
  @NonNull
  public final MaterialDivider travelLineDivider;

  @NonNull
  public final ShapeableImageView poiCategoryImageView;

  @NonNull
  public final MaterialTextView poiNameTextView;

  /**
   * Separate from poiTimeTextView: this comes from pre_view_travel_poi_time_day_text_view, the
   * other from pre_view_travel_poi_time_text_view.
   */
  @NonNull
  public final MaterialTextView poiTimeDayTextView;

  @NonNull
  public final MaterialTextView poiTimeTextView;

  @NonNull
  public final MaterialCardView radiusCardView;

  @NonNull
  public final MaterialTextView stayTimeTextView;

  @NonNull
  public final ShapeableImageView toolImageView;

  @NonNull
  public final MaterialTextView trafficCustomTextView;

  @NonNull
  public final ShapeableImageView trafficImageView;

  @NonNull
  public final MaterialTextView trafficTextView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Assigned last in the constructor, from the eleventh parameter.
   */
  @NonNull
  public final MaterialTextView poiNoteTextView;

  /**
   * Eight parameters share the MaterialTextView type, four ShapeableImageView, three
   * MaterialCardView and two MaterialDivider, so swapping two arguments of one type compiles but
   * binds a field to the wrong view. The parameter order follows the lookup order in inflate, not
   * the field order: poiNoteImageView comes right after poiNameTextView.
   */
  public PreViewValvoVelInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCareLayout, @NonNull MaterialTextView popMenuTextView,
      @NonNull MaterialCardView poiCategoryCardView, @NonNull ShapeableImageView poiImageView,
      @NonNull MaterialDivider trafficClickDivider, @NonNull MaterialCardView travelLayoutCardView,
      @NonNull MaterialDivider travelLineDivider, @NonNull ShapeableImageView poiCategoryImageView,
      @NonNull MaterialTextView poiNameTextView, @NonNull MaterialTextView poiNoteImageView,
      @NonNull MaterialTextView poiTimeDayTextView, @NonNull MaterialTextView poiTimeTextView,
      @NonNull MaterialCardView radiusCardView, @NonNull MaterialTextView stayTimeTextView,
      @NonNull ShapeableImageView toolImageView, @NonNull MaterialTextView trafficCustomTextView,
      @NonNull ShapeableImageView trafficImageView, @NonNull MaterialTextView trafficTextView) {
    this.rootView = rootView;
    this.itemCareLayout = itemCareLayout;
    this.popMenuTextView = popMenuTextView;
    this.poiCategoryCardView = poiCategoryCardView;
    this.poiImageView = poiImageView;
    this.trafficClickDivider = trafficClickDivider;
    this.travelLayoutCardView = travelLayoutCardView;
    this.travelLineDivider = travelLineDivider;
    this.poiCategoryImageView = poiCategoryImageView;
    this.poiNameTextView = poiNameTextView;
    this.poiTimeDayTextView = poiTimeDayTextView;
    this.poiTimeTextView = poiTimeTextView;
    this.radiusCardView = radiusCardView;
    this.stayTimeTextView = stayTimeTextView;
    this.toolImageView = toolImageView;
    this.trafficCustomTextView = trafficCustomTextView;
    this.trafficImageView = trafficImageView;
    this.trafficTextView = trafficTextView;
    this.root = rootView;
    // The parameter poiNoteImageView is a MaterialTextView, so it fits this field's type.
    this.poiNoteTextView = poiNoteImageView;
  }

  @NonNull
  public static PreViewValvoVelInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters and attached only when attachToParent is true,
    // which then needs a non-null parent.
    View rootView = inflater.inflate(R.layout.pre_view_travel_schedule_info_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups start here and run in the same order as the constructor's parameters.
      id = R.id.item_care_view;
      ConstraintLayout itemCareLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemCareLayout == null) {
        break missingId;
      }

      id = R.id.pop_menu_text_view;
      MaterialTextView popMenuTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (popMenuTextView == null) {
        break missingId;
      }

      id = R.id.pre_view_poi_category_card_view;
      MaterialCardView poiCategoryCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (poiCategoryCardView == null) {
        break missingId;
      }

      id = R.id.pre_view_poi_image_view;
      ShapeableImageView poiImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiImageView == null) {
        break missingId;
      }

      id = R.id.pre_view_traffic_click_divider;
      MaterialDivider trafficClickDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (trafficClickDivider == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_layout_card_view;
      MaterialCardView travelLayoutCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (travelLayoutCardView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_line_divider_view;
      MaterialDivider travelLineDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (travelLineDivider == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_poi_category_image_view;
      ShapeableImageView poiCategoryImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiCategoryImageView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_poi_name_text_view;
      MaterialTextView poiNameTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiNameTextView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_poi_note_image_view;
      // The cast to MaterialTextView throws ClassCastException if the view with this id has
      // another type, rather than the missing-view exception.
      MaterialTextView poiNoteImageView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiNoteImageView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_poi_time_day_text_view;
      MaterialTextView poiTimeDayTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiTimeDayTextView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_poi_time_text_view;
      MaterialTextView poiTimeTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiTimeTextView == null) {
        break missingId;
      }

      // Example: if the first twelve lookups succeed and pre_view_travel_radius_card_view is
      // absent, id still holds that id when the block breaks, the message names it, and the five
      // lookups after it are skipped.
      id = R.id.pre_view_travel_radius_card_view;
      MaterialCardView radiusCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (radiusCardView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_stay_time_text_view;
      MaterialTextView stayTimeTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (stayTimeTextView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_tool_image_view;
      ShapeableImageView toolImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolImageView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_traffic_custom_text_view;
      MaterialTextView trafficCustomTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (trafficCustomTextView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_traffic_image_view;
      ShapeableImageView trafficImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (trafficImageView == null) {
        break missingId;
      }

      id = R.id.pre_view_travel_traffic_text_view;
      MaterialTextView trafficTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (trafficTextView == null) {
        break missingId;
      }

      // The arguments follow the lookup order above; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new PreViewValvoVelInfoItemBinding((ConstraintLayout) rootView, itemCareLayout,
          popMenuTextView, poiCategoryCardView, poiImageView, trafficClickDivider,
          travelLayoutCardView, travelLineDivider, poiCategoryImageView, poiNameTextView,
          poiNoteImageView, poiTimeDayTextView, poiTimeTextView, radiusCardView, stayTimeTextView,
          toolImageView, trafficCustomTextView, trafficImageView, trafficTextView);
    }
    // getResourceName turns the integer id into its package-qualified name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

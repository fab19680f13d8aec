/*
 * Gives typed access to the views of the traffic_activity layout: the map container, five
 * travel-mode cards, the route list, the time controls and the close and tool cards. inflate
 * builds the tree and calls bind, bind finds all twenty-one required children in a fixed order,
 * and the constructor stores them. The constructor also fills a second set of final fields that
 * point to the same objects as the first, so code may use either name for the same view. Every
 * field is set once and never changes, so a binding always describes the one tree it was built
 * from.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for traffic_activity, the route dialog: the map, the travel mode cards, the route list
 * and the time picker. The traffic helpers call the root rootLayout or windowView, the picker and
 * its panel timePicker and timePickerLayout, the time button timeText and the map (the tool
 * card's anchor) mapContainer or anchorView.
 */
public final class TrafficActivityBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; rootLayout and windowView point to this same
     * object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView closeCardView;

    @NonNull
    public final MaterialButton editTimeCancelButton;

    @NonNull
    public final MaterialButton editTimeOkButton;

    /**
     * The same object as timePicker, so setting the hour or minute through either field changes
     * the one picker on screen.
     */
    @NonNull
    public final TimePicker editTimePicker;

    @NonNull
    public final ConstraintLayout editTimePickerLayout;

    /**
     * Container for the map fragment; mapContainer and anchorView refer to this same view.
     */
    @NonNull
    public final FragmentContainerView googleMap;

    @NonNull
    public final MaterialButton mapButton;

    @NonNull
    public final MaterialButton timeButton;

    @NonNull
    public final MaterialCardView toolCardView;

    @NonNull
    public final MaterialCardView traffic01CardView;

    @NonNull
    public final ShapeableImageView traffic01ImageView;

    @NonNull
    public final MaterialCardView traffic02CardView;

    @NonNull
    public final ShapeableImageView traffic02ImageView;

    @NonNull
    public final MaterialCardView traffic03CardView;

    @NonNull
    public final ShapeableImageView traffic03ImageView;

    @NonNull
    public final MaterialCardView traffic04CardView;

    @NonNull
    public final ShapeableImageView traffic04ImageView;

    @NonNull
    public final MaterialCardView traffic05CardView;

    /**
     * Typed MaterialTextView even though the name says image view, so code must set text on it,
     * not an image.
     */
    @NonNull
    public final MaterialTextView traffic05ImageView;

    /**
     * Filled from the keyboard_time_text_view ID, not from an ID that matches the field name, so
     * renaming that ID in the layout must be matched in bind.
     */
    @NonNull
    public final MaterialTextView totalTimeText;

    @NonNull
    public final RecyclerView trafficeRecycle;

    /**
     * The same object as root; the alias fields below copy their references in the constructor and
     * can never point elsewhere, since they are final.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final ConstraintLayout timePickerLayout;

    @NonNull
    public final MaterialButton timeText;

    @NonNull
    public final FragmentContainerView mapContainer;

    @NonNull
    public final FragmentContainerView anchorView;

    @NonNull
    public final ConstraintLayout windowView;

    /**
     * Takes twenty-two views but fills twenty-nine fields: the last seven assignments reuse
     * parameters, so no alias ever needs its own lookup.
     */
    public TrafficActivityBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MaterialCardView closeCardView,
                                  @NonNull MaterialButton editTimeCancelButton,
                                  @NonNull MaterialButton editTimeOkButton,
                                  @NonNull TimePicker editTimePicker,
                                  @NonNull ConstraintLayout editTimePickerLayout,
                                  @NonNull FragmentContainerView googleMap,
                                  @NonNull MaterialButton mapButton,
                                  @NonNull MaterialButton timeButton,
                                  @NonNull MaterialCardView toolCardView,
                                  @NonNull MaterialCardView traffic01CardView,
                                  @NonNull ShapeableImageView traffic01ImageView,
                                  @NonNull MaterialCardView traffic02CardView,
                                  @NonNull ShapeableImageView traffic02ImageView,
                                  @NonNull MaterialCardView traffic03CardView,
                                  @NonNull ShapeableImageView traffic03ImageView,
                                  @NonNull MaterialCardView traffic04CardView,
                                  @NonNull ShapeableImageView traffic04ImageView,
                                  @NonNull MaterialCardView traffic05CardView,
                                  @NonNull MaterialTextView traffic05ImageView,
                                  @NonNull MaterialTextView totalTimeText,
                                  @NonNull RecyclerView trafficeRecycle) {
        this.root = rootView;
        this.closeCardView = closeCardView;
        this.editTimeCancelButton = editTimeCancelButton;
        this.editTimeOkButton = editTimeOkButton;
        this.editTimePicker = editTimePicker;
        this.editTimePickerLayout = editTimePickerLayout;
        this.googleMap = googleMap;
        this.mapButton = mapButton;
        this.timeButton = timeButton;
        this.toolCardView = toolCardView;
        this.traffic01CardView = traffic01CardView;
        this.traffic01ImageView = traffic01ImageView;
        this.traffic02CardView = traffic02CardView;
        this.traffic02ImageView = traffic02ImageView;
        this.traffic03CardView = traffic03CardView;
        this.traffic03ImageView = traffic03ImageView;
        this.traffic04CardView = traffic04CardView;
        this.traffic04ImageView = traffic04ImageView;
        this.traffic05CardView = traffic05CardView;
        this.traffic05ImageView = traffic05ImageView;
        this.totalTimeText = totalTimeText;
        this.trafficeRecycle = trafficeRecycle;
        // rootLayout and windowView both hold the root, so a listener or layout change made
        // through one is seen through root as well.
        this.rootLayout = rootView;
        this.timePicker = editTimePicker;
        this.timePickerLayout = editTimePickerLayout;
        // timeText is the time button itself, a MaterialButton and not a text view, despite the
        // name.
        this.timeText = timeButton;
        this.mapContainer = googleMap;
        // mapContainer and anchorView both hold the map container, so a tool card anchored to
        // anchorView is placed against the map.
        this.anchorView = googleMap;
        this.windowView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TrafficActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not applied
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater create layout params for that
        // parent without attaching; if attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.traffic_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static TrafficActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup fails and breaks out, id names
        // exactly the view that was missing.
        missingId:
        {
            id = R.id.close_card_view;
            MaterialCardView closeCardView = ViewBindings.findChildViewById(rootView, id);
            if (closeCardView == null) {
                break missingId;
            }

            id = R.id.edit_time_cancel_button;
            MaterialButton editTimeCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (editTimeCancelButton == null) {
                break missingId;
            }

            id = R.id.edit_time_ok_button;
            MaterialButton editTimeOkButton = ViewBindings.findChildViewById(rootView, id);
            if (editTimeOkButton == null) {
                break missingId;
            }

            id = R.id.edit_time_picker;
            TimePicker editTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (editTimePicker == null) {
                break missingId;
            }

            id = R.id.edit_time_picker_layout;
            ConstraintLayout editTimePickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (editTimePickerLayout == null) {
                break missingId;
            }

            id = R.id.google_map;
            FragmentContainerView googleMap = ViewBindings.findChildViewById(rootView, id);
            if (googleMap == null) {
                break missingId;
            }

            id = R.id.map_button;
            MaterialButton mapButton = ViewBindings.findChildViewById(rootView, id);
            if (mapButton == null) {
                break missingId;
            }

            id = R.id.time_button;
            MaterialButton timeButton = ViewBindings.findChildViewById(rootView, id);
            if (timeButton == null) {
                break missingId;
            }

            id = R.id.tool_card_view;
            MaterialCardView toolCardView = ViewBindings.findChildViewById(rootView, id);
            if (toolCardView == null) {
                break missingId;
            }

            id = R.id.traffic_01_card_view;
            MaterialCardView traffic01CardView = ViewBindings.findChildViewById(rootView, id);
            if (traffic01CardView == null) {
                break missingId;
            }

            id = R.id.traffic_01_image_view;
            ShapeableImageView traffic01ImageView = ViewBindings.findChildViewById(rootView, id);
            if (traffic01ImageView == null) {
                break missingId;
            }

            id = R.id.traffic_02_card_view;
            MaterialCardView traffic02CardView = ViewBindings.findChildViewById(rootView, id);
            if (traffic02CardView == null) {
                break missingId;
            }

            id = R.id.traffic_02_image_view;
            ShapeableImageView traffic02ImageView = ViewBindings.findChildViewById(rootView, id);
            if (traffic02ImageView == null) {
                break missingId;
            }

            id = R.id.traffic_03_card_view;
            MaterialCardView traffic03CardView = ViewBindings.findChildViewById(rootView, id);
            if (traffic03CardView == null) {
                break missingId;
            }

            id = R.id.traffic_03_image_view;
            ShapeableImageView traffic03ImageView = ViewBindings.findChildViewById(rootView, id);
            if (traffic03ImageView == null) {
                break missingId;
            }

            id = R.id.traffic_04_card_view;
            MaterialCardView traffic04CardView = ViewBindings.findChildViewById(rootView, id);
            if (traffic04CardView == null) {
                break missingId;
            }

            id = R.id.traffic_04_image_view;
            ShapeableImageView traffic04ImageView = ViewBindings.findChildViewById(rootView, id);
            if (traffic04ImageView == null) {
                break missingId;
            }

            id = R.id.traffic_05_card_view;
            MaterialCardView traffic05CardView = ViewBindings.findChildViewById(rootView, id);
            if (traffic05CardView == null) {
                break missingId;
            }

            id = R.id.traffic_05_image_view;
            MaterialTextView traffic05ImageView = ViewBindings.findChildViewById(rootView, id);
            if (traffic05ImageView == null) {
                break missingId;
            }

            // The totalTimeText field is found under keyboard_time_text_view; other parts of the
            // layout cannot supply it under another ID.
            id = R.id.keyboard_time_text_view;
            MaterialTextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeText == null) {
                break missingId;
            }

            // The ID uses the mixed-case name traffice_Recycle exactly as the layout declares it;
            // a different spelling fails the lookup and makes bind throw.
            id = R.id.traffice_Recycle;
            RecyclerView trafficeRecycle = ViewBindings.findChildViewById(rootView, id);
            if (trafficeRecycle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several neighbours share a
            // type, such as the two edit-time buttons or mapButton and timeButton, so swapping
            // them would still compile but bind the wrong views.
            return new TrafficActivityBinding((ConstraintLayout) rootView, closeCardView,
                    editTimeCancelButton, editTimeOkButton, editTimePicker, editTimePickerLayout,
                    googleMap, mapButton, timeButton, toolCardView, traffic01CardView,
                    traffic01ImageView, traffic02CardView, traffic02ImageView, traffic03CardView,
                    traffic03ImageView, traffic04CardView, traffic04ImageView, traffic05CardView,
                    traffic05ImageView, totalTimeText, trafficeRecycle);
        }
        // Reached only after a break. getResourceName gives the full package:id/entry name of the
        // first missing view, and that name is put in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

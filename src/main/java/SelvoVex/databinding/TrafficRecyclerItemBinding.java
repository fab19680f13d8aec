/*
 * Holds the typed views of traffic_recycler_item, one leg of a route: line name, starting stop,
 * direction, station count, a divider and a nested list of stations. inflate creates the tree and
 * passes its root to bind. bind checks twelve child IDs in order, and the constructor keeps six of
 * them as fields. The views it does not keep must still be present in the layout, or bind throws
 * before any binding exists. The item's root must be a ConstraintLayout.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for traffic_recycler_item, one transit leg of a route with its stations.
 */
public final class TrafficRecyclerItemBinding implements ViewBinding {
    /**
     * Root of the item, returned by getRoot so an adapter can hand it to a view holder.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView boundForName;

    @NonNull
    public final MaterialDivider lineDivider;

    @NonNull
    public final MaterialTextView startPoiName;

    @NonNull
    public final MaterialTextView stationCount;

    @NonNull
    public final MaterialTextView tagName;

    /**
     * Nested list inside the item, so each leg brings its own RecyclerView that needs its own
     * adapter and layout manager.
     */
    @NonNull
    public final RecyclerView trafficeRecycleTwo;

    /**
     * Receives twelve child views but stores only six; constraintLayout5, the two card views, the
     * two extra dividers and shapeableImageView7 are passed in and then dropped.
     */
    public TrafficRecyclerItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MaterialTextView boundForName,
                                      @NonNull ConstraintLayout constraintLayout5,
                                      @NonNull MaterialDivider lineDivider,
                                      @NonNull MaterialCardView materialCardView10,
                                      @NonNull MaterialCardView materialCardView11,
                                      @NonNull MaterialDivider materialDivider10,
                                      @NonNull MaterialDivider materialDivider12,
                                      @NonNull ShapeableImageView shapeableImageView7,
                                      @NonNull MaterialTextView startPoiName,
                                      @NonNull MaterialTextView stationCount,
                                      @NonNull MaterialTextView tagName,
                                      @NonNull RecyclerView trafficeRecycleTwo) {
        this.rootView = rootView;
        this.boundForName = boundForName;
        this.lineDivider = lineDivider;
        this.startPoiName = startPoiName;
        this.stationCount = stationCount;
        this.tagName = tagName;
        this.trafficeRecycleTwo = trafficeRecycleTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrafficRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent ignores the root's layout_ attributes from the XML, so item
        // sizing from the layout only holds when a parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false with a parent lets a RecyclerView adapter get correct layout params
        // without attaching, since RecyclerView adds items itself; attachToParent should stay
        // false in that case.
        View root = inflater.inflate(R.layout.traffic_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static TrafficRecyclerItemBinding bind(@NonNull View rootView) {
        // The first null lookup jumps to the throw below with id still set to that view's ID;
        // later views are not checked.
        int id;
        missingId:
        {
            id = R.id.bound_for_name;
            MaterialTextView boundForName = ViewBindings.findChildViewById(rootView, id);
            if (boundForName == null) {
                break missingId;
            }

            // Required even though the constructor does not keep it: removing this view, or any
            // other dropped one, from the layout still makes bind throw.
            id = R.id.constraintLayout5;
            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout5 == null) {
                break missingId;
            }

            id = R.id.line_divider;
            MaterialDivider lineDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineDivider == null) {
                break missingId;
            }

            id = R.id.materialCardView10;
            MaterialCardView materialCardView10 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView10 == null) {
                break missingId;
            }

            id = R.id.materialCardView11;
            MaterialCardView materialCardView11 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView11 == null) {
                break missingId;
            }

            id = R.id.materialDivider10;
            MaterialDivider materialDivider10 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider10 == null) {
                break missingId;
            }

            id = R.id.materialDivider12;
            MaterialDivider materialDivider12 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider12 == null) {
                break missingId;
            }

            id = R.id.shapeableImageView7;
            ShapeableImageView shapeableImageView7 = ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView7 == null) {
                break missingId;
            }

            id = R.id.start_poi_name;
            MaterialTextView startPoiName = ViewBindings.findChildViewById(rootView, id);
            if (startPoiName == null) {
                break missingId;
            }

            id = R.id.station_count;
            MaterialTextView stationCount = ViewBindings.findChildViewById(rootView, id);
            if (stationCount == null) {
                break missingId;
            }

            id = R.id.tag_name;
            MaterialTextView tagName = ViewBindings.findChildViewById(rootView, id);
            if (tagName == null) {
                break missingId;
            }

            // The nested station list is checked last, so an error about it means every earlier
            // view was found.
            id = R.id.traffice_recycle_two;
            RecyclerView trafficeRecycleTwo = ViewBindings.findChildViewById(rootView, id);
            if (trafficeRecycleTwo == null) {
                break missingId;
            }

            // The cast of rootView throws a ClassCastException if the item's root is not a
            // ConstraintLayout.
            return new TrafficRecyclerItemBinding((ConstraintLayout) rootView, boundForName,
                    constraintLayout5, lineDivider, materialCardView10, materialCardView11,
                    materialDivider10, materialDivider12, shapeableImageView7, startPoiName,
                    stationCount, tagName, trafficeRecycleTwo);
        }
        // Builds the message from the resource's full name, such as one ending in
        // id/station_count, so the failing view can be identified from the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the traffic_recycle_two_item layout. inflate creates the views, and bind then checks under
 * the root for two cards, a divider and a station text before building the binding. Three of those
 * four are kept in public fields next to the root. If any one is missing, bind ends with a
 * NullPointerException carrying that view's resource name.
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
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class TrafficRecycleTwoItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialCardView card;

    public final MaterialDivider divider;

    public final MaterialTextView text;

    /**
     * The button argument is accepted but not stored, so callers reach only card, divider and text
     * besides the root.
     */
    public TrafficRecycleTwoItemBinding(ConstraintLayout root, MaterialCardView card, MaterialCardView button, MaterialDivider divider, MaterialTextView text) {
        this.root = root;
        this.card = card;
        this.divider = divider;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TrafficRecycleTwoItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params while inflating; the view joins the parent
        // here when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.traffic_recycle_two_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static TrafficRecycleTwoItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that came back null.
        int id;
        missingId:
        {
            id = R.id.item_card_view;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // line_materia_card_view must exist for bind to succeed, even though the binding does
            // not expose it.
            id = R.id.line_materia_card_view;
            MaterialCardView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.line_materia_divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.station_text_view;
            MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new TrafficRecycleTwoItemBinding((ConstraintLayout) rootView, card, button,
                    divider, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

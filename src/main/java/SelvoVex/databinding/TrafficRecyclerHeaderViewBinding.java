/*
 * Binds the traffic_recycler_header_view layout, exposing a ConstraintLayout root and two text
 * views for an address and a name. There is no bind method: inflate does the lookups itself inside
 * a do-while(false) block. An existing view tree can therefore only be wrapped through the public
 * constructor.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * <p>
 * Generated class from view traffic_recycler_header_view.
 */
public final class TrafficRecyclerHeaderViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialTextView nowPoiAddress;

    public final MaterialTextView nowPoiName;

    /**
     * addressText fills nowPoiAddress and headerText fills nowPoiName; the constructor checks
     * neither for null.
     */
    public TrafficRecyclerHeaderViewBinding(ConstraintLayout root, MaterialTextView addressText, MaterialTextView headerText) {
        this.rootView = root;
        this.nowPoiAddress = addressText;
        this.nowPoiName = headerText;
    }

    public static TrafficRecyclerHeaderViewBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout params; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.traffic_recycler_header_view, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        int id;
        MissingId:
        do {
            // The first lookup sets id only in its else branch, while the second sets id before
            // searching. So a null addressText leaves id naming the address view, and a null
            // headerText leaves it naming the header view.
            MaterialTextView addressText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.traffice_header_address_text_view);
            if (addressText != null) {
                id = R.id.traffice_header_text_view;
                MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.traffice_header_text_view);
                if (headerText != null) {
                    return new TrafficRecyclerHeaderViewBinding((ConstraintLayout) root, addressText, headerText);
                }
            } else {
                id = R.id.traffice_header_address_text_view;
            }
            // Only reached after a failed lookup; the break jumps to the exception, and the false
            // condition means the body never runs twice.
            break MissingId;
        } while (false);
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

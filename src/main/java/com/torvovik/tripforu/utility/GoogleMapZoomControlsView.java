/*
 * Moves a child view of the map fragment, found by id 0x1, to the top-start corner by editing its
 * RelativeLayout parameters in place.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class GoogleMapZoomControlsView {

    /**
     * Call this only after the fragment's view exists, since getView() is used directly. If the
     * child is missing or its parent is not a RelativeLayout, nothing changes.
     */
    public static void positionZoomControls(Context context, SupportMapFragment mapFragment) {
        View zoomControls = mapFragment.getView().findViewById(0x1);

        // if we find ZoomControls among SupportMapFragment children
        if (zoomControls != null &&
                zoomControls.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            // change layout parameters
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zoomControls.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            // Dip values become pixels for the current screen density. At density 2.0, the 80 dp
            // margin is 160 px and the 0 dp margin stays 0.
            int zoomControlsLeftMargin = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());
            int zoomControlsBottomMargin = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
            // The 80 dp value is applied to the top, right and bottom margins, and only the left
            // margin is 0.
            layoutParams.setMargins(zoomControlsLeftMargin, zoomControlsBottomMargin, zoomControlsBottomMargin, zoomControlsBottomMargin);
        }
    }
}

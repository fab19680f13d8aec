/*
 * Reroutes AbsSpinner.setSelection from Robolectric's shadow to the framework's own method, so the
 * selection listener fires as the framework code decides.
 */
package com.torvovik.tripforu;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Spinners as on a device (robolectric.properties names it for every test): Robolectric's AbsSpinner shadow calls the
 * selection listener at once from setSelection, with no selected view; a device calls it after the next layout, with
 * the row's view. (Named for one test class only, its shadow map clashed with the other classes' in one run.)
 */
@Implements(AbsSpinner.class)
public class DeviceSpinner extends ShadowAbsSpinner {
    @RealObject AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        // The @Direct method of Real runs the real AbsSpinner code on the shadowed instance,
        // bypassing this shadow. Calling spinner.setSelection here instead would come straight
        // back into this method.
        reflector(Real.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface Real {
        @Direct void setSelection(int position);
    }
}

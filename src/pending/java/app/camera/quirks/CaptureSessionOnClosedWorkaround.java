/*
 * Keeps the CaptureSessionOnClosedNotCalledQuirk that quirks.b returns at construction, and
 * reports whether one was found.
 */
package app.camera.quirks;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

import l1.e0_2;

public class CaptureSessionOnClosedWorkaround {


    public final CaptureSessionOnClosedNotCalledQuirk captureSessionOnClosedQuirk;

    public CaptureSessionOnClosedWorkaround(e0_2 quirks) {
        captureSessionOnClosedQuirk =
                (CaptureSessionOnClosedNotCalledQuirk) quirks.b(
                        CaptureSessionOnClosedNotCalledQuirk.class);
    }

    /**
     * False when quirks.b returned null for this quirk class; the final field cannot change
     * afterwards.
     */
    public boolean hasCaptureSessionOnClosedQuirk() {
        return captureSessionOnClosedQuirk != null;
    }

}

/*
 * Pulls, once at construction, the range field a of the AeFpsRangeLegacyQuirk that quirks.b
 * returns for that quirk class.
 */
package app.camera.quirks;

import android.util.Range;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;

import l1.e0_2;

public class AeFpsRangeHolder {

    public final Range<Integer> fpsRange;

    public AeFpsRangeHolder(e0_2 quirks) {
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk =
                (AeFpsRangeLegacyQuirk) quirks.b(AeFpsRangeLegacyQuirk.class);

        // If the quirk is absent, fpsRange stays null.
        if (aeFpsRangeLegacyQuirk == null) {
            fpsRange = null;
        } else {
            fpsRange = aeFpsRangeLegacyQuirk.a;
        }
    }
}

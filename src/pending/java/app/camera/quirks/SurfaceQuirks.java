/*
 * Records at construction whether any of three surface-related quirks is present, and when one is,
 * closes a given list of deferrable surfaces.
 */
package app.camera.quirks;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import java.util.List;

import k1.j0_2;

import l1.e0_2;

public class SurfaceQuirks {

    public final boolean textureViewClosed;
    public final boolean previewOrientationIncorrect;
    public final boolean secondarySessionFailed;
    public SurfaceQuirks(e0_2 deferrableSurfaceQuirks, e0_2 repeatingSurfaceQuirks) {
        // TextureViewIsClosedQuirk is read from the repeating-surface set; the other two come from
        // the deferrable-surface set.
        textureViewClosed = repeatingSurfaceQuirks.a(
                TextureViewIsClosedQuirk.class);
        previewOrientationIncorrect = deferrableSurfaceQuirks.a(
                PreviewOrientationIncorrectQuirk.class);
        secondarySessionFailed = deferrableSurfaceQuirks.a(
                ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    public void forceCloseDeferrableSurfaces(List<l1.q_2> surfaces) {
        // Nothing happens when no quirk is present or the list is null; an empty list still
        // reaches the j0_2.b call.
        if (hasAnyQuirk() && surfaces != null) {
            for (l1.q_2 surface : surfaces) {
                surface.a();
            }

            j0_2.b("ForceCloseDeferrableSurface", 3);
        }
    }

    public boolean hasAnyQuirk() {
        return textureViewClosed || previewOrientationIncorrect || secondarySessionFailed;

    }
}

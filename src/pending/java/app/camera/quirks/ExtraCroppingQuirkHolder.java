/*
 * Fetches the ExtraCroppingQuirk once through h1.a_2.a at construction and exposes it as a final
 * field.
 */
package app.camera.quirks;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public class ExtraCroppingQuirkHolder {

    public final ExtraCroppingQuirk extraCroppingQuirk;

    public ExtraCroppingQuirkHolder() {
        extraCroppingQuirk =
                h1.a_2.a(
                        ExtraCroppingQuirk.class);
    }


}

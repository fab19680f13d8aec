/*
 * Defines two palettes of five opaque colors. The entry at each index of darkPalette is a deeper
 * shade of a hue like the one at the same index of lightPalette, so one index from 0 to 4 selects
 * a matching pair.
 */
package com.torvovik.tripforu.manager;

import android.graphics.Color;

public class AppDefines
{
    public static final int lightPalette[] = {Color.argb(255,  35, 183, 193),
                                              Color.argb(255, 237, 129, 158),
                                              Color.argb(255, 142, 195,  30),
                                              Color.argb(255, 243, 157,  84),
                                              Color.argb(255, 159, 159, 160)};
    public static final int darkPalette[] = {Color.argb(255,   0, 159, 184),
                                             Color.argb(255, 233,  91, 122),
                                             Color.argb(255,  82, 179,  63),
                                             Color.argb(255, 241, 139,   2),
                                             Color.argb(255, 113, 112, 113)};
}

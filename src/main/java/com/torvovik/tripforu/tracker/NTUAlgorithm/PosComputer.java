/*
 * Holds a sixteen-element float array, sized for a 4 by 4 matrix.
 */
package com.torvovik.tripforu.tracker.NTUAlgorithm;

public class PosComputer {
    float[] rotationMatrix = new float[16];
}

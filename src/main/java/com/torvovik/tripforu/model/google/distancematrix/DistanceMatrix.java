package com.torvovik.tripforu.model.google.distancematrix;

/**
 * Reply of the Distance Matrix web API. No caller reads its fields yet.
 */
public class DistanceMatrix {
}

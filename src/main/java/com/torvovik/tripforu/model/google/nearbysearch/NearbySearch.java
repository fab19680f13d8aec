package com.torvovik.tripforu.model.google.nearbysearch;

/**
 * Reply of the Nearby Search web API. No caller reads its fields yet.
 */
public class NearbySearch {
}

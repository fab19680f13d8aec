package com.torvovik.tripforu.model.google.directions;

/**
 * Reply of the Directions web API. No caller reads its fields yet.
 */
public class Directions {
}

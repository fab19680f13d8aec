/*
 * Holds one private History instance and no other state or methods.
 */
package com.torvovik.tripforu.tracker.NTUAlgorithm;

public class DirComputer {
    private History history = new History();
}

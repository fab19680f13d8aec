/*
 * Holds float samples and a static comparator that orders them by value from smallest to largest.
 */
package com.torvovik.tripforu.tracker.NTUAlgorithm;

import java.util.Comparator;

public class History {
    class Sample {
        float value;
    }

    private static final Comparator<Sample> COMPARATOR = new Comparator<Sample>() {
        @Override
        public int compare(Sample o1, Sample o2) {
            float diff = o1.value - o2.value;
            return diff < 0 ? -1 : (diff == 0 ? 0 : 1);
        }
    };
}

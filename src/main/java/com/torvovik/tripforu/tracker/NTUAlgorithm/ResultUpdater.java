/*
 * Receives filtered scan results from the base service's scan callback, either as a batch or one
 * at a time.
 */
package com.torvovik.tripforu.tracker.NTUAlgorithm;

import android.bluetooth.le.ScanResult;

import java.util.List;

public interface ResultUpdater {
    public void onBatchResults(List<ScanResult> results);
    public void onResult(ScanResult result);
}

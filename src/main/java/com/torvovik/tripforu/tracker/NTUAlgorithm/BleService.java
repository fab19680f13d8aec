/*
 * Abstract base for the Bluetooth LE services. onCreate fetches the manager, adapter, advertiser
 * and scanner that subclasses then use, so a subclass must run super.onCreate before touching
 * them. The advertise and scan callbacks keep the advertising and scanning flags current. They
 * report start failures as package-scoped broadcasts, and the two receivers turn the failureCode
 * extra of those broadcasts into toasts. Scan results are filtered by signal strength and passed
 * on to every registered ResultUpdater.
 */
package com.torvovik.tripforu.tracker.NTUAlgorithm;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

abstract public class BleService extends Service {

    protected final static String TAG = "BleService";

    protected BluetoothManager bluetoothManager;
    protected BluetoothAdapter bluetoothAdapter;
    protected BluetoothLeAdvertiser advertiser;
    protected BluetoothLeScanner scanner;
    protected boolean advertising;
    protected boolean scanning;
    /**
     * Ten minutes expressed in milliseconds, that is 600000.
     */
    protected final long timeoutMillis = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES);

    protected MyAdvCallback advCallback = new MyAdvCallback();
    protected MyScanCallback scanCallback = new MyScanCallback();

    @Override
    public void onCreate() {
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        bluetoothAdapter.setName("ForU Phone");

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopAdvertising();
        super.onDestroy();
    }

    /**
     * The flag becomes true only in onStartSuccess, so calling this before the start is confirmed
     * does nothing. It is cleared before the platform call, so a second call returns at once.
     */
    public void stopAdvertising() {
        if (!advertising) return;
        advertising = false;
        advertiser.stopAdvertising(advCallback);
    }

    /**
     * Broadcasts the given action with the error code under the failureCode key that both
     * receivers read.
     */
    protected void sendFailureBroadcast(String action, int errorCode) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(getPackageName()); // Android 8+ gives manifest receivers no implicit broadcast
        intent.putExtra("failureCode", errorCode);
        sendBroadcast(intent);
    }

    protected class MyAdvCallback extends AdvertiseCallback {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            advertising = true;
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            advertising = false;
            sendFailureBroadcast("advertising_failed", errorCode);
        }
    }

    protected class MyScanCallback extends ScanCallback {
        /**
         * Listeners that receive the filtered results; while the list is empty, every result is
         * dropped.
         */
        ArrayList<ResultUpdater> updaters = new ArrayList<>();

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            List<ScanResult> validResults = new LinkedList<>();
            for (ScanResult r : results)
                if (r.getRssi() >= -127) validResults.add(r);
            if (!validResults.isEmpty())
                for (ResultUpdater u : updaters)
                    u.onBatchResults(validResults);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            for (ResultUpdater u : updaters)
                if (result.getRssi() >= -127)
                    u.onResult(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanning = false;
            sendFailureBroadcast("scanning_failed", errorCode);
        }
    }

}

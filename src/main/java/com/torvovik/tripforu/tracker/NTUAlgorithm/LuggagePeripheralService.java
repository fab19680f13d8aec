/*
 * Extends the Bluetooth LE base service with a GATT server that hosts one primary service of three
 * characteristics. onCreate first builds the service in memory, then lets the base class fetch the
 * Bluetooth manager, then opens the server and registers the service on it. onDestroy closes the
 * server before the base class stops advertising. Read requests are answered with the
 * characteristic's stored value, and write requests with an echo of the written bytes; both reply
 * with success status.
 */
package com.torvovik.tripforu.tracker.NTUAlgorithm;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class LuggagePeripheralService extends BleService {

    private static final String LOG_TAG = "LuggagePeripheralService";

    private BluetoothGattServer gattServer;
    private BluetoothGattService service;
    private BluetoothGattCharacteristic[] characteristics;
    private BluetoothGattServerCallback serverCallback;

    /**
     * The same binder object is returned for every bind.
     */
    private Proxy binder = new Proxy();

    public LuggagePeripheralService() {
    }

    public class Proxy extends Binder {
        private LuggagePeripheralService luggageService = LuggagePeripheralService.this;
    }

    @Override
    public void onCreate() {
        buildService();
        super.onCreate();
        serverCallback = new LuggageServerCallback();
        // This must come after super.onCreate, which assigns bluetoothManager. If the platform
        // returns no server, the service is never added and onDestroy skips the close.
        gattServer = bluetoothManager.openGattServer(this, serverCallback);
        if (gattServer != null) gattServer.addService(service);
    }

    @Override
    public void onDestroy() {
        if (gattServer != null) gattServer.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void buildService() {
        service = new BluetoothGattService(Identifiers.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The first two characteristics allow reads and writes, and the third allows reads only.
        // The strings set below are what reads return, because the write callback never stores a
        // new value.
        characteristics = new BluetoothGattCharacteristic[] {
                new BluetoothGattCharacteristic(Identifiers.CHARACTERISTIC_UUID_1,
                                                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                                                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE),
                new BluetoothGattCharacteristic(Identifiers.CHARACTERISTIC_UUID_2,
                                                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                                                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE),
                new BluetoothGattCharacteristic(Identifiers.CHARACTERISTIC_UUID_3,
                                                BluetoothGattCharacteristic.PROPERTY_READ,
                                                BluetoothGattCharacteristic.PERMISSION_READ)
        };
        characteristics[0].setValue("haha");
        characteristics[1].setValue("hoho");
        characteristics[2].setValue("hihi");
        for (BluetoothGattCharacteristic c : characteristics) service.addCharacteristic(c);
    }

    public class LuggageServerCallback extends BluetoothGattServerCallback {
        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            // Replies with success and hands back the received offset and bytes unchanged, whether
            // or not the client asked for a response. The characteristic's stored value is left as
            // it was.
            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            // Sends the whole stored value, with the requested offset passed through.
            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, characteristic.getValue());
        }


        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        }

        @Override
        public void onServiceAdded(int status, BluetoothGattService service) {
        }
    }

}

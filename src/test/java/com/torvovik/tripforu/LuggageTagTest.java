/*
 * Plays a Bluetooth luggage tag and the Android stack with Robolectric shadows against the app's
 * BLE code. The first test scans, picks the tag from the device list, answers the app's connection
 * with a weighing service, sends a notification and reads the weight shown. The second sends a
 * read request to the phone's own GATT server and then fails its scan. Private fields of the
 * services are reached by reflection. Both tests depend on the adapter being switched on before
 * each test.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import com.torvovik.tripforu.ble.BleDefinedUUIDs;
import com.torvovik.tripforu.ble.LuggageBleService;
import com.torvovik.tripforu.luggage.NewLuggageActivatedActivity;
import com.torvovik.tripforu.luggage.WeighingFragment;
import com.torvovik.tripforu.tracker.NTUAlgorithm.BleService;
import com.torvovik.tripforu.tracker.NTUAlgorithm.Identifiers;
import com.torvovik.tripforu.tracker.NTUAlgorithm.LuggagePeripheralService;

/** The older version's luggage tag on Robolectric's Bluetooth shadows; the test plays the tag and the stack. */
public class LuggageTagTest extends AppHost {

    /**
     * The application and its Bluetooth adapter, set before each test and shared by the steps of
     * that test.
     */
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void bluetoothOn() {
        app = RuntimeEnvironment.getApplication();
        // The runtime Bluetooth permissions are granted so the app's permission checks pass
        // without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter is switched on, since the app's scanning and connecting code runs against
        // it.
        shadowOf(adapter).setEnabled(true);
    }

    @Test
    public void theScannedTagIsWeighedFromItsNotifications() throws Exception {
        BluetoothDevice tag = adapter.getRemoteDevice("7A:1E:00:00:00:01");
        shadowOf(tag).setName("Luggage tag");
        // The tag appears in scans with an RSSI of -50 and a timestamp of 0.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(tag, null, -50, 0));
        // Android binds the host to the service it names; Robolectric hands over the binder it is given.
        Intent bind = new Intent(app, LuggageBleService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(LuggageBleService.class, bind).create().get().onBind(bind));
        Activity host = start(new Intent(app, NewLuggageActivatedActivity.class));

        // The add-item action opens the list of scanned devices.
        shadowOf(host).clickMenuItem(R.id.action_add_item);
        idle();
        screenshot(host, "luggage-device-list");
        ListView devices = find(host.getWindow().getDecorView(), ListView.class);
        // A device row shows the name, a line break and the address.
        View row = withText(devices, "Luggage tag\n7A:1E:00:00:00:01");
        devices.performItemClick(row, devices.getPositionForView(row), 0);
        // Picking the tag moves to the weighing screen.
        shown(host, WeighingFragment.class);
        // await retries until the app has opened a GATT link to the tag.
        BluetoothGatt gatt = await(() -> shadowOf(tag).getBluetoothGatts().stream().findFirst().orElse(null));

        // The tag: its weighing service, then the link, then a notification whose byte 2 is 1 (10 kg).
        BluetoothGattService service = new BluetoothGattService(BleDefinedUUIDs.Service.SECONDARY,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic weight = new BluetoothGattCharacteristic(BleDefinedUUIDs.Characteristic.WEIGHING,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        weight.addDescriptor(new BluetoothGattDescriptor(BleDefinedUUIDs.Descriptor.CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(weight);
        // The service is registered before the connection is reported, so the discovery the app
        // runs on connecting finds it.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(tag.getAddress());
        // Half a second of main-looper time covers the discovery and the descriptor write that
        // follow the connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The app turns on notifications by writing the standard enable value to the client config
        // descriptor.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());

        weight.setValue(new byte[] {0, 0, 1, 0});
        // The stack's callback is called directly, as a real notification would reach it.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, weight);
        // Two seconds give the weight time to reach the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The text shows the number alone, with no unit.
        assertEquals("10", ((TextView) host.findViewById(R.id.weighingText)).getText().toString());
        screenshot(host, "luggage-weighing");

        // Back to the list: the tag still in range is listed again.
        host.onBackPressed();
        idle();
        assertNotNull(withText(find(host.getWindow().getDecorView(), ListView.class), "Luggage tag\n7A:1E:00:00:00:01"));
    }

    @Test
    public void thePhoneServesTheTraceCharacteristicsAndAScanFailureIsToasted() throws Exception {
        LuggagePeripheralService peripheral = Robolectric.buildService(LuggagePeripheralService.class,
                new Intent(app, LuggagePeripheralService.class)).create().startCommand(0, 1).get();
        // gattServer is private, so it is read by reflection.
        BluetoothGattServer server = (BluetoothGattServer) field(LuggagePeripheralService.class, "gattServer").get(peripheral);
        BluetoothDevice central = adapter.getRemoteDevice("7A:1E:00:00:00:02");

        // A central reads the third characteristic of the phone's service.
        BluetoothGattCharacteristic third = server.getService(Identifiers.SERVICE_UUID)
                .getCharacteristic(Identifiers.CHARACTERISTIC_UUID_3);
        // Request id 1 at offset 0; the shadow records the service's answer instead of sending it.
        shadowOf(server).getGattServerCallback().onCharacteristicReadRequest(central, 1, 0, third);
        // The first recorded response holds the value of the third characteristic.
        assertEquals("hihi", new String(shadowOf(server).getResponses().get(0)));

        // The stack reports that the scan could not register the app.
        ((ScanCallback) field(BleService.class, "scanCallback").get(peripheral))
                .onScanFailed(ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED);
        idle();
        // The failure code becomes a readable message in a toast.
        assertEquals("Could not start scanning: app registration failed.", ShadowToast.getTextOfLatestToast());
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones,
        // which is why callers name the declaring class.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

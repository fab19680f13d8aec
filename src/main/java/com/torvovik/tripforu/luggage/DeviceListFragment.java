/*
 * Lists nearby BLE devices while the fragment is resumed and opens WeighingFragment for the device
 * tapped. The scan callback appends to two parallel collections: addresses, used for lookup, and
 * the adapter's display rows. A row's position therefore indexes its address. The scan starts in
 * onResume and stops in onPause, so it pauses while the weighing page covers the list and resumes
 * when the list returns.
 */
package com.torvovik.tripforu.luggage;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torvovik.tripforu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The luggage tags in range: a BLE scan runs while the list shows, one row per device (name and
 * address); a tap opens the weighing page of that device in place of the list.
 */
public class DeviceListFragment extends Fragment {

    /**
     * Kept in the same order as the adapter's rows: both get one entry at the same moment, so a
     * clicked position indexes the matching address.
     */
    private final List<String> addresses = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private BluetoothLeScanner scanner;

    /**
     * Scans report the same device again and again; the address check keeps one row per device.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            if (!addresses.contains(device.getAddress())) {
                addresses.add(device.getAddress());
                // A device with no name shows "?" followed by its address on a second line.
                adapter.add((device.getName() == null ? "?" : device.getName()) + "\n" + device.getAddress());
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        // The fragment instance outlives its view when it goes onto the back stack. Clearing the
        // addresses while a new empty adapter is built keeps both collections in step when the
        // view is recreated.
        addresses.clear();
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is replaced by the weighing page and put on the back stack, so back
                // returns to the list and onResume starts a new scan.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_body, WeighingFragment.newInstance(addresses.get(position)))
                        .addToBackStack(null)
                        .commit();
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getAdapter returns null on devices without Bluetooth; then no scan runs and the list
        // stays empty.
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // getBluetoothLeScanner returns null while Bluetooth is off, which also skips the scan.
        scanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.startScan(scanCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scanner != null) {
            // Stopping needs the same callback instance that started the scan.
            scanner.stopScan(scanCallback);
        }
    }
}

/*
 * Shows a weight reading from a BLE luggage device whose address comes in the fragment arguments.
 * The host must be a NewLuggageActivatedActivity, which supplies the shared LuggageBleService.
 * While resumed, the fragment listens for local GATT broadcasts and connects to the device; once
 * connected it turns on weighing notifications. Each data broadcast maps one payload byte to a
 * weight string, and a 2-second handler loop copies the latest string into the text view. Pausing
 * stops the loop, unregisters the receiver and closes the connection shortly afterwards.
 */
package com.torvovik.tripforu.luggage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.ble.LuggageBleService;

public class WeighingFragment extends Fragment
{
    private View rootView;
    private ImageView fakeBackground;
    private TextView weighingText;
    /**
     * Taken from the host activity in onCreateView; onResume and onPause rely on it being set.
     */
    private LuggageBleService bleService;
    private boolean connected = false;
    private String deviceAddress;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Written by gattReceiver and read by updateRunnable. It stays null until the first recognized
     * reading, and an unrecognized reading leaves the last value in place.
     */
    private String weightValue;

    /**
     * Use this rather than the constructor, because onCreateView reads DEVICE_ADDRESS from the
     * arguments and fails when no arguments are set.
     */
    public static WeighingFragment newInstance(String deviceAddress)
    {
        WeighingFragment weighingFragment = new WeighingFragment();
        Bundle args = new Bundle();
        args.putString("DEVICE_ADDRESS", deviceAddress);
        weighingFragment.setArguments(args);
        return weighingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_fake_background_weighing, container, false);
        setHasOptionsMenu(true);
        fakeBackground = (ImageView) rootView.findViewById(R.id.fakeBG);
        weighingText = (TextView) rootView.findViewById(R.id.weighingText);

        bleService = ((NewLuggageActivatedActivity) getActivity()).getBleService();
        deviceAddress = getArguments().getString("DEVICE_ADDRESS");

        // The refresh loop starts here; it is cancelled in onPause and posted again in onResume.
        handler.postDelayed(updateRunnable, 2000);

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((NewLuggageActivatedActivity) getActivity()).getSupportActionBar().setTitle(R.string.luggage_weighing);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(gattReceiver, createIntentFilter());
        bleService.connect(deviceAddress);
        // onCreateView has already posted the loop before the first onResume, so removing it first
        // keeps only one copy pending.
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, 2000);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The close runs 300 ms later through the handler. It is not removed by the
        // removeCallbacks below, so it still runs after the pause.
        bleService.enableAccMagNotifications(false);
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                bleService.close();
            }
        }, 300);
        handler.removeCallbacks(updateRunnable);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gattReceiver);
    }

    Runnable updateRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Reposting before the update keeps the loop going every 2 s until onPause removes it.
            handler.postDelayed(this, 2000);
            weighingText.setText(weightValue);
        }
    };

    private final BroadcastReceiver gattReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            Log.d("Prevent", intent.getAction());
            // Weighing notifications are turned on 300 ms after the connect broadcast rather than
            // inside this call.
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action))
            {
                connected = true;
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bleService.enableWeighingNotifications(true);
                    }
                }, 300);
            }
            else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action))
            {
                connected = false;
            }
            else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action))
            {
                // The Log calls below read indexes 0 to 3, so the payload must hold at least four
                // bytes.
                byte[] weighingData = intent.getByteArrayExtra("com.example.bluetooth.le.WEIGHING_DATA");
                if (weighingData != null)
                {
                    Log.i("\u91cd\u91cd\uff24\uff25\uff3211111", weighingData[0] + "");
                    Log.i("\u91cd\u91cd\uff24\uff25\uff3222222", weighingData[1] + "");
                    Log.i("\u91cd\u91cd\uff24\uff25\uff3233333", weighingData[2] + "");
                    Log.i("\u91cd\u91cd\uff24\uff25\uff3244444", weighingData[3] + "");
                    // Only the byte at index 2 is mapped: -5 or -4 gives "0", -3 gives "1", -2
                    // gives "2", -1 gives "5", 0 gives "8" and 1 gives "10". For example, a third
                    // byte of -2 shows "2" on the next refresh. Any other value leaves weightValue
                    // unchanged.
                    if (weighingData[2] == -5 || weighingData[2] == -4)
                    {
                        weightValue = "0";
                    }
                    else if (weighingData[2] == -3)
                    {
                        weightValue = "1";
                    }
                    else if (weighingData[2] == -2)
                    {
                        weightValue = "2";
                    }
                    else if (weighingData[2] == -1)
                    {
                        weightValue = "5";
                    }
                    else if (weighingData[2] == 0)
                    {
                        weightValue = "8";
                    }
                    else if (weighingData[2] == 1)
                    {
                        weightValue = "10";
                    }
                }
            }
            else if ("com.example.bluetooth.le.RSSI_AVAILABLE".equals(action))
            {
                // A missing extra defaults to 0, which fails the negative check below, so only
                // negative values are logged.
                int rssi = intent.getIntExtra("com.example.bluetooth.le.RSSI_DATA", 0);
                if (rssi < 0)
                {
                    Log.d("CloseNotice", "RSSI: " + rssi + "db");
                }
            }
        }
    };

    /**
     * Lists exactly the four actions gattReceiver handles; an action left out here never reaches
     * onReceive.
     */
    private static IntentFilter createIntentFilter()
    {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        filter.addAction("com.example.bluetooth.le.RSSI_AVAILABLE");
        return filter;
    }
}

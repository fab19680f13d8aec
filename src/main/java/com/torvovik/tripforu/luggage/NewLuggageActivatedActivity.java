/*
 * Hosts the luggage pages in container_body and binds LuggageBleService from onCreate until
 * onDestroy. The service is initialised each time it connects, and pages reach it through
 * getBleService. The trace page is added only on a fresh start; after recreation the fragment
 * manager restores the page that was showing.
 */
package com.torvovik.tripforu.luggage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.ble.LuggageBleService;

/**
 * The luggage tag: NewLuggageTraceFragment (then the device list and the weighing) in
 * container_body, with LuggageBleService bound and initialised while the screen lives.
 */
public class NewLuggageActivatedActivity extends TripForUBaseActivity {

    /**
     * Null until the service connects and again after it disconnects.
     */
    private LuggageBleService bleService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            bleService = ((LuggageBleService.LocalBinder) service).getService();
            // Runs on every connection, including a reconnection after onServiceDisconnected.
            bleService.initialize();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_luggage_activated);
        // BIND_AUTO_CREATE starts the service if it is not running; the matching unbind is in
        // onDestroy.
        bindService(new Intent(this, LuggageBleService.class), connection, Context.BIND_AUTO_CREATE);
        // On recreation the fragment manager restores the current page, and replacing it here
        // would drop the restored page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_body, new NewLuggageTraceFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * Returns null until onServiceConnected has run, so callers must allow for null.
     */
    public LuggageBleService getBleService() {
        return bleService;
    }
}

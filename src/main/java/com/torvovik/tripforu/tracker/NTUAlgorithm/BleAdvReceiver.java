/*
 * Turns an advertising-failure broadcast into a long toast. It reads the integer extra failureCode
 * and starts from the advertising error prefix string. It then appends a space and the reason
 * string that matches the code, or the unknown-error text when no code matches.
 */
package com.torvovik.tripforu.tracker.NTUAlgorithm;

import android.bluetooth.le.AdvertiseCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torvovik.tripforu.R;

public class BleAdvReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra yields -1, which matches no case and so shows the
        // unknown-error text.
        int failureCode = intent.getIntExtra("failureCode", -1);
        String msg = context.getString(R.string.start_adv_error_prefix);
        // Each AdvertiseCallback failure constant picks its own reason resource. The
        // already-started, internal and unsupported texts are the same resources the scan receiver
        // uses.
        switch (failureCode) {
            case AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED:
                msg += (" " + context.getString(R.string.start_error_already_started));
                break;
            case AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE:
                msg += (" " + context.getString(R.string.start_adv_error_too_large));
                break;
            case AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                msg += (" " + context.getString(R.string.start_adv_error_too_many));
                break;
            case AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR:
                msg += (" " + context.getString(R.string.start_error_internal));
                break;
            case AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED:
                msg += (" " + context.getString(R.string.start_error_unsupported));
                break;
            case 6:
                // A timeout is not reported with the error prefix
                msg = (" " + context.getString(R.string.advertising_timedout));
                break;
            default:
                msg += (" " + context.getString(R.string.start_error_unknown));
        }
        Toast.makeText(
                context,
                msg,
                Toast.LENGTH_LONG
        ).show();
    }
}

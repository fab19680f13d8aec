/*
 * Shows a long toast for a scan-failure broadcast, built like the advertising one: the scan error
 * prefix, a space, then the reason string picked by the failureCode extra.
 */
package com.torvovik.tripforu.tracker.NTUAlgorithm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torvovik.tripforu.R;

public class BleScanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int failureCode = intent.getIntExtra("failureCode", -1);
        String msg = context.getString(R.string.start_scan_error_prefix);
        // Codes 1 to 4 each map to one reason resource. Anything else gives the unknown-error
        // text, including the -1 used when the extra is absent.
        switch (failureCode) {
            case 3:
                msg += (" " + context.getString(R.string.start_error_internal));
                break;
            case 2:
                msg += (" " + context.getString(R.string.start_scan_error_app_reg_failed));
                break;
            case 1:
                msg += (" " + context.getString(R.string.start_error_already_started));
                break;
            case 4:
                msg += (" " + context.getString(R.string.start_error_unsupported));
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

/*
 * Base activity with shared helpers: showProgressDialog and dismissProgressDialog go through
 * UtilService, toasts are short, and setupToolbar makes the toolbar the action bar with an up
 * button that goes back.
 */
package com.torvovik.tripforu.activity;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torvovik.tripforu.R;

import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding;
import UtilService.UtilService;

/**
 * Base of the older version's activities: the app's loading dialog (UtilService's, one at a time),
 * toasts and the toolbar set up as the action bar with an up button.
 */
public class TripForUBaseActivity extends AppCompatActivity {

    public void showProgressDialog(String message) {
        // A new builder and binding are made on each call, themed with Load_Dialog_Style.
        UtilService.showLoadDialog(new MaterialAlertDialogBuilder(this, R.style.Load_Dialog_Style),
                SelvoVexLoadAlertDialogBinding.inflate(getLayoutInflater()), message);
    }

    public void dismissProgressDialog() {
        UtilService.dismissLoadDialog();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /** The toolbar's up button goes back, as the older screens that show it expect. */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true tells the framework that the up press was handled.
        return true;
    }

    /**
     * As setupToolbar, with the given drawable as the up button.
     */
    public void setupToolbarWithIcon(Toolbar toolbar, String title, int iconRes) {
        setupToolbar(toolbar, title);
        // Must follow setupToolbar, which installs the action bar whose icon this sets.
        getSupportActionBar().setHomeAsUpIndicator(iconRes);
    }
}

/*
 * Adds only setDialogTitle, which passes the text to setTitle; the month argument is 0-based, as
 * in DatePickerDialog.
 */
package com.torvovik.tripforu.utility;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * A date picker dialog whose title the caller sets (the platform one shows the picked date as its
 * title).
 */
public class ForUDatePickerDialog extends DatePickerDialog {

    public ForUDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }
}

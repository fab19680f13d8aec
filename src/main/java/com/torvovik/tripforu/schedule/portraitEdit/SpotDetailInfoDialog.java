/*
 * Builds its layout in code when the dialog is created, reading the spot given to the constructor
 * at that moment. Changes made to the spot afterwards show only if the dialog is created again.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * More about a spot: its name, address, phone, opening hours and website, one a line.
 */
public class SpotDetailInfoDialog extends Dialog {
    private final SpotDetail spot;

    public SpotDetailInfoDialog(Context context, SpotDetail spot) {
        super(context);
        this.spot = spot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Converts 16 dp to pixels: at density 2.0 the padding is 32 px on each side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // Fixed order: name, address, phone, hours, website. Null or empty values are skipped, so
        // a spot with just a name shows one line.
        for (String line : new String[]{spot.name, spot.address, spot.telephone, spot.openTime, spot.url}) {
            if (line != null && !line.isEmpty()) {
                TextView text = new TextView(getContext());
                text.setTextColor(Color.BLACK);
                text.setText(line);
                layout.addView(text);
            }
        }
        setContentView(layout);
    }
}

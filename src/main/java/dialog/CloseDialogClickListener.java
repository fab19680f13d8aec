/*
 * A single click handler with no state that passes the dismiss on to UtilService.
 */
package dialog;

import UtilService.UtilService;

import android.view.View;

/**
 * Close button of the map's tool dialog: dismisses the dialog kept in UtilService.mMapToolDiaLog.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    /**
     * It has no fields, so one shared instance can serve every close button.
     */
    public static final CloseDialogClickListener INSTANCE = new CloseDialogClickListener();

    @Override
    public void onClick(View view) {
        UtilService.dismissMapToolDialog();
    }
}

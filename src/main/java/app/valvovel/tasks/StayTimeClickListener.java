/*
 * Reuses TimeConfirmClickListener unchanged, so a click sends the parsed hour and minute, the
 * "h:m" text, and the row's isUseCustomLeaveTime flag as isCustom.
 */
package app.valvovel.tasks;

import app.preview.travel.ValvoVelInfo;
import kotlin.jvm.internal.Ref;

/**
 * Click on the stay-time row of the edit-stop dialog: the time picker opens at the time shown, as
 * for the leave-time row.
 */
public final class StayTimeClickListener extends TimeConfirmClickListener {
    public StayTimeClickListener(ValvoVelListener listener, int position, Ref.ObjectRef<String> hours, Ref.ObjectRef<String> minutes,
              ValvoVelInfo data) {
        super(listener, position, hours, minutes, data);
    }
}

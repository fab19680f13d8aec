/*
 * Adds nothing to DaySelectClickListener, so a header tap reaches onItemClick exactly like a
 * day-button tap, with its own position.
 */
package tasks;

import app.valvovel.tasks.ValvoVelListener;

/**
 * Click on the photo at the top of the edit-stop dialog (kind 1): reported as a day button is.
 */
public final class HeaderClickListener extends DaySelectClickListener {
    public HeaderClickListener(ValvoVelListener listener, int position, int kind) {
        super(listener, position, kind);
    }
}

/*
 * Carries one enabled flag that can be set but is never read here.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

public class FavoriteEvent {
    private boolean enabled;
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

/*
 * Pairs a keyboard watcher with its activity so lifecycle cleanup can reach the watcher's layout
 * listener.
 */
package ui.keyboard;

import android.app.Activity;

public final class ActivityLifecycleReceiver
        extends ActivityCallbacks {
    public final AbstractKeyboardWatcher watcher;

    public ActivityLifecycleReceiver(AbstractKeyboardWatcher watcher, Activity activity) {
        super(activity);
        this.watcher = watcher;
    }
}

/*
 * A Runnable meant for a background thread: it clears Glide's disk cache, which Glide allows only
 * off the main thread.
 */
package app.valvovel.tasks;

import android.content.Context;

import com.bumptech.glide.Glide;

import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiDialogFragment;

/**
 * Work of the edit-stop dialog that must run off the main thread (kind 0: empty Glide's disk
 * cache after a new photo was put in, so the old one is not shown again).
 */
public final class TaskRunnable implements Runnable {
    private final Context context;

    public TaskRunnable(ValvoVelDetailEditPoiDialogFragment fragment, int kind) {
        // The application context is taken once here, so the runnable holds no reference to the
        // fragment and can run after the fragment is gone; requireContext throws if the fragment
        // is not attached at construction.
        this.context = fragment.requireContext().getApplicationContext();
    }

    @Override
    public void run() {
        Glide.get(context).clearDiskCache();
    }
}

/*
 * Sends a Block's execute either to the main thread through a Handler on the main looper, or to a
 * shared cached thread pool; a is the same call as dispatch.
 */
package com.torvovik.tripforu.manager.control;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a Block on a named queue: "main" posts it to the main thread, "back" runs it on a
 * background thread.
 */
public class GCD {
    /**
     * A cached pool creates threads as needed and reuses idle ones; nothing here shuts it down.
     */
    private static final ExecutorService backQueue = Executors.newCachedThreadPool();

    public static void dispatch(String queue, final Block block) {
        // Only the exact string "main" uses the main thread; any other value, including null, runs
        // in the background.
        if ("main".equals(queue)) {
            new Handler(Looper.getMainLooper()).post(block::execute);
        } else {
            backQueue.execute(block::execute);
        }
    }

    public static void a(String queue, Block block) { dispatch(queue, block); }
}

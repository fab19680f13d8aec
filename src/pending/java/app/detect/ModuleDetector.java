/*
 * Tracks one optional module for an app. The constructor reads the package name and app version
 * and submits two background tasks: one runs a ModuleCallable for the module name, and the other
 * calls the time source's load. It also records a local DynamiteModule version for names listed in
 * MODULE_IDS. resolveSource prefers the first task's result and otherwise asks SourceResolver.
 * notifyAsync passes a NotifyTask to the shared executor, and shouldSend throttles each ModuleKey
 * by its last send time.
 */
package app.detect;

import android.content.Context;

import callables.ModuleCallable;

import com.google.android.gms.dynamite.DynamiteModule;

import lookup.SourceResolver;

import runtime.TaskExecutor;
import runtime.TaskRunner;
import runtime.ValueProvider;
import runtime.VersionReader;

import tasks.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ModuleDetector {

    /**
     * A lookup table built once from the entries array holding one name pair; the constructor uses
     * it to map moduleName to the name passed to DynamiteModule.
     */
    public static final ModuleTable MODULE_IDS;

    public static DetectorConfig cachedOptions;

    /**
     * Last send time in milliseconds per ModuleKey, read by shouldSend; a key with no entry counts
     * as never sent.
     */
    public final Map lastSentTimes = new HashMap();
    public final Map pendingRequests = new HashMap();

    public final String packageName;
    public final String appVersion;
    public final ValueProvider timeSource;
    public final ResultListener callback;
    public final String moduleName;
    public final AsyncTask primaryOptional;
    public final AsyncTask fallbackOptional;

    public final int localVersion;

    static {
        Object[] entries = new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode",};
        // Both entries must be non-null; a null one throws NullPointerException before the table
        // is built.
        for (int i = 0; i < 2; i++) {
            Objects.requireNonNull(entries[i]);
        }
        MODULE_IDS = new ImmutableModuleTable(entries, 1);
    }

    public ModuleDetector(Context context, ValueProvider timeSource, ResultListener callback, String moduleName) {
        this.packageName = context.getPackageName();
        this.appVersion = VersionReader.read(context);
        this.timeSource = timeSource;
        this.callback = callback;
        this.moduleName = moduleName;
        this.primaryOptional = TaskRunner.getInstance().submit(new ModuleCallable(moduleName, 1));
        this.fallbackOptional = TaskRunner.getInstance().submit(timeSource::load);
        ModuleTable moduleIds = MODULE_IDS;
        boolean containsModule = moduleIds.get(moduleName) != null;
        // Names absent from MODULE_IDS get -1 and skip the DynamiteModule lookup.
        this.localVersion = containsModule ? DynamiteModule.b(context, (String) moduleIds.get(moduleName)) : -1;
    }

    /**
     * Nearest-rank selection: the index is max(ceil(p/100*n)-1, 0). With n=10 and p=90 it is
     * ceil(9)-1=8, the ninth element; with p=0 it is clamped to 0. The list must hold Longs, an
     * empty list throws IndexOutOfBoundsException, and the value is a true percentile only if the
     * list is in ascending order.
     */
    public static long percentile(List list, double percentile) {
        return (Long)list.get(Math.max((int)Math.ceil(percentile / 100.0 * (double)list.size()) - 1, 0));
    }

    public final void notifyAsync(DetectionRequest request, ModuleKey moduleKey, String sourceId) {
        Object lock = TaskRunner.lock;
        // Returns immediately; the NotifyTask does its work on the executor's thread.
        TaskExecutor.INSTANCE.execute(new NotifyTask(this, request, moduleKey, sourceId));
    }

    public final String resolveSource() {
        // isSuccessful does not wait, so while the first task is still running or has failed, the
        // name comes from SourceResolver instead.
        if (primaryOptional.isSuccessful()) {
            return (String) primaryOptional.getResult();
        }
        return SourceResolver.INSTANCE.resolve(moduleName);
    }

    // True when the key was never sent or its last send is more than 30 seconds old.
    public final boolean shouldSend(ModuleKey key, long timeNow) {
        if (this.lastSentTimes.get(key) == null) {
            return true;
        }
        // Example: last sent at 1000 and now 31001 gives 30001 > 30000, so true; at exactly 31000
        // the difference is 30000, so false.
        return timeNow - (Long) this.lastSentTimes.get(key) > TimeUnit.SECONDS.toMillis(30L);
    }
}

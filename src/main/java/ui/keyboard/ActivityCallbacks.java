/*
 * Receives application-wide activity lifecycle events on behalf of one target activity and tears
 * down keyboard watching when that activity is destroyed. Every callback checks its argument for
 * null; only onActivityDestroyed acts, and only when the destroyed activity is the target. It then
 * unregisters itself from the application and removes the watcher's layout listener from the decor
 * view.
 */
package ui.keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @NotNull
    public final Activity targetActivity;

    public ActivityCallbacks(@NotNull Activity targetActivity) {
        Intrinsics.checkNotNullParameter(targetActivity, "targetActivity");
        this.targetActivity = targetActivity;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.areEqual(this.targetActivity, activity);
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @Nullable Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Callbacks arrive for every activity in the application, so this identity check limits
        // cleanup to the target; without unregistering, the application would keep referencing
        // this object and, through it, the destroyed activity.
        if (Intrinsics.areEqual(this.targetActivity, activity)) {
            Application application = this.targetActivity.getApplication();
            application.unregisterActivityLifecycleCallbacks(this);
            // Assumes this instance is an ActivityLifecycleReceiver, the subclass that carries the
            // watcher.
            AbstractKeyboardWatcher watcher = ((ActivityLifecycleReceiver) this).watcher;
            watcher.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(watcher.layoutListener);
        }

    }
}

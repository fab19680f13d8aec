/*
 * Lets a caller receive keyboard visibility changes as a Kotlin callback: setListener installs the
 * callback and attaches the layout listener, and a lifecycle receiver detaches it when the
 * activity is destroyed.
 */
package ui.keyboard;

import android.app.Activity;
import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class KeyboardWatcher extends AbstractKeyboardWatcher {
    public KeyboardWatcher(@NotNull Activity activity) {
        super(activity);
    }

    public final void setListener(@NotNull Function1<? super Boolean, Unit> callback) {
        CallbackVisibilityListener callbackVisibilityListener = new CallbackVisibilityListener(callback);
        Application app = this.targetActivity.getApplication();
        // Each call registers a new receiver, so calling setListener more than once leaves several
        // registered until the activity is destroyed.
        app.registerActivityLifecycleCallbacks((ActivityCallbacks) (new ActivityLifecycleReceiver(this, this.targetActivity)));
        this.visibilityListener = (VisibilityListener) callbackVisibilityListener;
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    public static final class CallbackVisibilityListener implements VisibilityListener {
        public final Function1<Boolean, Unit> callback;

        public CallbackVisibilityListener(@NotNull Function1<? super Boolean, Unit> callback) {
            // The unchecked cast holds because a function accepting any supertype of Boolean also
            // accepts Boolean.
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            this.callback.invoke(isVisible);
        }
    }
}

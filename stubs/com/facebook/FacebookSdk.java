// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core): the SDK starts
// with the process and keeps the application's context, which is what the process's application is.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {

    public static Context getApplicationContext() {
        // Nothing checks that the SDK was set up first, unlike the Facebook SDK, which throws when
        // it was not.
        return ActivityThread.currentApplication();
    }
}

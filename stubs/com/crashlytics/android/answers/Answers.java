// Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers), a defunct analytics
// service: it takes the event and does nothing else.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }
}

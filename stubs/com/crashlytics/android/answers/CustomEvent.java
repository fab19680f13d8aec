// Stand-in for Crashlytics Answers' CustomEvent (com.crashlytics.sdk.android:answers): an event
// by name, which the stand-in Answers takes and drops.
package com.crashlytics.android.answers;

public class CustomEvent {

    public CustomEvent(String eventName) {
    }
}

// Stand-in for the Facebook SDK's CallbackManager (com.facebook.android:facebook-core): the stand-in login answers its callback directly, so no activity result is pending here.
package com.facebook;

public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}

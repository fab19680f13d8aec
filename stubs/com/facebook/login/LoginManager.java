// Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login): logs in the account in the system property stub.facebook.account ("id,name,email"); without it the login is cancelled.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void logIn(ActivityResultRegistryOwner activityResultRegistryOwner, CallbackManager callbackManager, Collection<String> permissions) {
        // Unlike the SDK, no login screen opens, activityResultRegistryOwner is ignored and no
        // current access token is set; only the callback registered for this callbackManager
        // answers, on the next main-thread turn.
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
            Matcher account = Pattern.compile("([^,]*),(.*),([^,]*)").matcher(System.getProperty("stub.facebook.account", ""));
            if (!account.matches()) {
                if (callback != null) {
                    callback.onCancel();
                }
                return;
            }
            AccessToken token = new AccessToken(account.group(1), permissions);
            if (callback != null) {
                callback.onSuccess(new LoginResult(token));
            }
        });
    }
}

// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the token is made once per installation, kept, and handed to the app's messaging service.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Base64;

public class FirebaseMessaging {
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        // A new object is made on each call, though the token is shared through SharedPreferences;
        // the real getInstance returns one cached instance.
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<String> getToken() {
        SharedPreferences store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        synchronized (FirebaseMessaging.class) {
            String token = store.getString("token", null);
            if (token == null) {
                // The token is made locally from random bytes and never registered with Firebase
                // Cloud Messaging, so no server can send to it; the real token comes from FCM.
                byte[] random = new byte[96];
                new SecureRandom().nextBytes(random);
                token = Base64.getUrlEncoder().withoutPadding().encodeToString(random);
                store.edit().putString("token", token).commit();
                Intent event = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
                ResolveInfo service = context.getPackageManager().resolveService(event, 0);
                if (service != null) {
                    context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                            .setClassName(context.getPackageName(), service.serviceInfo.name).putExtra("token", token));
                }
            }
            return Tasks.forResult(token);
        }
    }
}

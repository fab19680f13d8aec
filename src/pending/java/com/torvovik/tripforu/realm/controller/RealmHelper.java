package com.torvovik.tripforu.realm.controller;

import com.torvovik.tripforu.activity.TripForUApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmHelper {

    public static void initRealm(){
        // Realm must be initialised with a context before any configuration or instance call.
        Realm.a(TripForUApplication.getAppContext());
        // Bumping the schema version here requires a matching step in Migration, or opening the
        // file fails.
        Realm.b(new RealmConfiguration.Builder()
                .a("TripForU.realm")
                .a(1L)
                .a(new Migration())
                .a()
                .b());
    }
}

/*
 * Configures the default Realm that every controller here opens: the file TripForU.realm, schema
 * version 1, the Migration class, and deletion of the file when a migration is needed. Call this
 * before any getDefaultInstance call.
 */
package com.torvovik.tripforu.realm.controller;

import com.torvovik.tripforu.activity.TripForUApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmHelper {

    public static void initRealm(){
        Realm.init(TripForUApplication.getAppContext());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("TripForU.realm")
                .schemaVersion(1L)
                .migration(new Migration())
                .deleteRealmIfMigrationNeeded()
                .build());
    }
}

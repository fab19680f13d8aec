package com.torvovik.tripforu.realm.controller;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration{

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // The dynamic schema is used because the model classes may not match the old file layout
        // during migration.
        RealmSchema schema = realm.getSchema();
        Log.i("喔喔喔喔喔喔喔抓抓啦", "幹");

        // Schema version 0 lacks the luggageList field on Itinerary
        if (oldVersion == 0){
            RealmObjectSchema itineraryTable = schema.get("Itinerary");
            Log.i("Ohhhhhhhhhh", "Yaaaaaaaaa");
            // The new column is nullable, matching the model, so existing rows hold null.
            itineraryTable.addField("luggageList", String.class);
        }
    }
}

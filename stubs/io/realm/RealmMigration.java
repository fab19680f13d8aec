// Stand-in for Realm Java's RealmMigration (io.realm:realm-android-library): the Realm stand-in calls it when a
// store of an older schema version opens.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

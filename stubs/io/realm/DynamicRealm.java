// Stand-in for Realm Java's DynamicRealm (io.realm:realm-android-library): the store a RealmMigration is handed.
package io.realm;

public class DynamicRealm {

    private final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}

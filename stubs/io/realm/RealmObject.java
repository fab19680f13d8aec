// Stand-in for Realm Java's RealmObject (io.realm:realm-android-library): the base of the kept models; an object
// is kept (managed) while it is in a Realm stand-in store.
package io.realm;

public abstract class RealmObject {

    transient Realm.Store store;

    /** Takes this kept object out of its store; only inside a write. */
    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        Realm.Store from = store;
        synchronized (from) {
            from.checkWriting();
            from.table(getClass()).values().remove(this);
            store = null;
        }
    }
}

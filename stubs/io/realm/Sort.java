// Stand-in for Realm Java's Sort (io.realm:realm-android-library): the order of RealmQuery.findAllSorted.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

// Stand-in for Realm Java's RealmSchema (io.realm:realm-android-library): the classes of a store of the Realm
// stand-in, by name, each with the fields a migration added.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema get(String className) {
        // Unknown names get a new class here; Realm Java returns null.
        return classes.computeIfAbsent(className, name -> new RealmObjectSchema());
    }
}

// Stand-in for Realm Java's FieldAttribute (io.realm:realm-android-library): an attribute of a field that
// RealmObjectSchema.addField adds.
package io.realm;

public enum FieldAttribute {
    REQUIRED
}

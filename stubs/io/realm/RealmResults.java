// Stand-in for Realm Java's RealmResults (io.realm:realm-android-library): the kept objects a query found, in a list.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public E set(int location, E object) {
        // Replacing an element works here, where Realm Java's RealmResults throws
        // UnsupportedOperationException.
        return objects.set(location, object);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public E first() {
        return objects.get(0);
    }

    /** Takes every object of these results out of its store; only inside a write. */
    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            object.deleteFromRealm();
        }
        objects.clear();
        return true;
    }
}

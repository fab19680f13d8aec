/*
 * A list-valued multimap over a backing map. get looks the key up and falls back to a fresh
 * collection from createCollection. It then wraps the result in a per-key list view that is
 * random-access when the underlying list implements RandomAccess.
 */
package app.detect;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public class ListMultimap extends AbstractListMultimap implements ListMultimapContract {

    public ListMultimap(Map map) {
        super(map);
    }

    @Override
    public final List get(Object key) {
        java.util.Collection collection = (java.util.Collection) this.backingMap.get(key);
        // For a missing key the new collection is not put into backingMap by get itself.
        if (collection == null) {
            collection = createCollection();
        }
        return (List) wrapCollection(key, collection);
    }

    @Override
    public final Collection wrapCollection(Object key, Collection collection) {
        // Each stored collection must be a List, or this cast throws a ClassCastException.
        List list = (List)collection;
        if (list instanceof RandomAccess) {
            return new RandomAccessListView(this, key, list, null);
        }
        return new UnmodifiableListView(this, key, list, null);
    }
}

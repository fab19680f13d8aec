/*
 * Presents a SortedArrayMap as a set of Map.Entry objects, where every operation reads or writes
 * the map itself. Size, clear and iteration delegate to the map, and add and remove first test
 * membership with contains.
 */
package app.proto;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * An entry set collection backed by a {@link SortedArrayMap} instance.
 */
public final class MapEntrySet extends AbstractSet {

    /**
     * Constructs an instance for the given map.
     */
    public MapEntrySet(final SortedArrayMap m) {
        this.m = m;
    }

    public final SortedArrayMap m;

    @Override
    public final boolean add(Object o) {
        @SuppressWarnings("unchecked")
        final Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
        if (!contains(e)) {
            // Keys must implement Comparable; any other key fails this cast with
            // ClassCastException.
            @SuppressWarnings("unchecked") final Comparable key = (Comparable) e.getKey();
            m.putEntry(key, e.getValue());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void clear() {
        m.clear();
    }

    @Override
    public final boolean contains(Object o) {
        final Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
        final Object entryValue = m.get(e.getKey());
        final Object eValue = e.getValue();
        // Example: with the map holding a=1, the entry a=1 is contained and a=2 is not, so
        // add(a=2) calls putEntry while remove(a=2) leaves the map unchanged.
        return Objects.equals(entryValue, eValue);
    }

    @Override
    public final boolean remove(Object o) {
        final Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
        if (contains(e)) {
            m.remove(e.getKey());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int size() {
        return m.size();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(m);
    }
}

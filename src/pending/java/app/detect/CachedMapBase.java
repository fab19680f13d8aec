/*
 * Lazily creates the entry-set and values views and caches them in transient fields, so every call
 * after the first returns the same view object.
 */
package app.detect;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class CachedMapBase extends AbstractMap {

    @CheckForNull
    public transient Set entries;

    @CheckForNull
    public transient Collection valueCollection;

    // Map implementation

    @Override
    public final Set entrySet() {
        Set result = entries;
        if (result == null) {
            // The cast means only subclasses that are also AsMapView can call entrySet; any other
            // subclass gets a ClassCastException on its first call.
            result = new EntrySetView((AsMapView) this);
            entries = result;
        }
        return result;
    }

    @Override
    public final Collection values() {
        Collection result = valueCollection;
        if (result == null) {
            result = new ValuesView(this);
            valueCollection = result;
        }
        return result;
    }
}

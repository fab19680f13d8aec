/*
 * A read-side view of a multimap: its key set, a per-key map view, and a check for a single
 * key–value pair.
 */
package app.detect;

import java.util.Map;
import java.util.Set;

public interface MultiMapView {
    Map asMap();
    boolean containsEntry(Object obj, Object obj2);
    Set keySet();
}

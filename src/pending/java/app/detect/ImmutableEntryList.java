/*
 * Read-only list view that builds key/value entries on demand from an EntrySet's alternating
 * key/value array.
 */
package app.detect;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends DetectorConfig {
  public final EntrySet map;

  public ImmutableEntryList(EntrySet map) {
    this.map = map;
  }

  /**
   * Index is bounds-checked against the entry count, then mapped to its pair of array slots; a
   * null key or value fails with NullPointerException.
   */
  @Override
  public Object get(int index) {
    Preconditions.checkElementIndex(index, size(), "index");
    // Example: index 1 gives dataIndex 2, so the key is slot 2 and the value is slot 3.
    int dataIndex = index * 2;
    Object key = Objects.requireNonNull(map.alternatingKeysAndValues[dataIndex]);
    Object value = Objects.requireNonNull(map.alternatingKeysAndValues[dataIndex + 1]);
    return new AbstractMap.SimpleImmutableEntry<>(key, value);
  }

  @Override
  public int size() {
    return map.size();
  }
}

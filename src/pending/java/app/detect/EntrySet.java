/*
 * Immutable entry set over keys and values stored side by side in one array, with membership
 * checked against the owning ModuleTable. Iteration and array copying go through an
 * ImmutableEntryList that is built on first use and kept in cachedList, so later calls reuse the
 * same list.
 */
package app.detect;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class EntrySet extends ImmutableSetBase {
  public final transient ModuleTable map;
  public final transient Object[] alternatingKeysAndValues;
  public final transient int size;

  /**
   * size is the number of entries, not the array length; entry i lives at slots 2i and 2i+1.
   */
  public EntrySet(ModuleTable map, Object[] alternatingKeysAndValues, int size) {
    this.map = map;
    this.alternatingKeysAndValues = alternatingKeysAndValues;
    this.size = size;
  }

  /**
   * Only Map.Entry objects can match, and a null value never matches, so an entry whose key is
   * absent from the map (where map.get gives null) is rejected.
   */
  @Override
  public boolean contains(@CheckForNull Object object) {
    if (object instanceof Map.Entry) {
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
      Object key = entry.getKey();
      Object value = entry.getValue();
      return value != null && value.equals(map.get(key));
    }
    return false;
  }

  /**
   * Builds the entry list lazily and stores it, so copyIntoArray and iterator share one instance.
   */
  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    DetectorConfig list = cachedList;
    if (list == null) {
      list = new ImmutableEntryList(this);
      cachedList = list;
    }
    return list.copyIntoArray(dst, offset);
  }

  @Override
  public Iterator iterator() {
    DetectorConfig list = cachedList;
    if (list == null) {
      list = new ImmutableEntryList(this);
      cachedList = list;
    }
    return list.listIterator(0);
  }

  @Override
  public int size() {
    return size;
  }
}

/*
 * Live key-set view over a BackingList. Operations go to the list's delegate map when one exists,
 * and otherwise to the list itself.
 */
package app.detect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class KeySetView extends AbstractSet {
  public final BackingList map;

  public KeySetView(BackingList map) {
    this.map = map;
  }

  /**
   * With a delegate map, its key iterator is used; otherwise a KeySetIterator walks the list
   * directly.
   */
  @Override
  public Iterator iterator() {
    Map delegate = map.delegate();
    return delegate != null
        ? delegate.keySet().iterator()
        : new KeySetIterator(map);
  }

  @Override
  public int size() {
    return map.size();
  }

  /**
   * Membership is answered by the backing list's containsKey.
   */
  @Override
  public boolean contains(@CheckForNull Object o) {
    return map.containsKey(o);
  }

  /**
   * Without a delegate, the result depends on lookupValue: false when it reports NOT_FOUND, true
   * otherwise.
   */
  @Override
  public boolean remove(@CheckForNull Object o) {
    Map delegate = map.delegate();
    if (delegate != null) {
      return delegate.keySet().remove(o);
    } else if (map.lookupValue(o) == BackingList.NOT_FOUND) {
      return false;
    }
    return true;
  }

  @Override
  public void clear() {
    map.clear();
  }
}

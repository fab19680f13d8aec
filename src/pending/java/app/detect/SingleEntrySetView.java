/*
 * Immutable set view over a ModuleTable. It answers membership from the table and takes iteration
 * and array copying from a precomputed entry list.
 */
package app.detect;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class SingleEntrySetView extends ImmutableSetBase {
  public final transient ModuleTable map;
  public final transient DetectorConfig entries;

  /**
   * entries must hold the same single entry the table holds, since size is fixed while iteration
   * reads entries.
   */
  public SingleEntrySetView(ModuleTable map, DetectorConfig entries) {
    this.map = map;
    this.entries = entries;
  }

  /**
   * Membership means the table returns a non-null value for o.
   */
  @Override
  public boolean contains(@CheckForNull Object o) {
    return map.get(o) != null;
  }

  @Override
  public int size() {
    // the backing map always holds exactly one entry
    return 1;
  }

  /**
   * Copying and iteration go to the entry list, so both reflect its contents.
   */
  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    return entries.copyIntoArray(dst, offset);
  }

  @Override
  public Iterator iterator() {
    return entries.listIterator(0);
  }
}

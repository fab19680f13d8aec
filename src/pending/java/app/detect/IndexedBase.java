package app.detect;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the backing list by slot index. It fails fast once the list's modCount no longer matches
 * the count seen at creation or at the last remove.
 */
public abstract class IndexedBase implements Iterator {

  /** Map being iterated over */
  public final BackingList map;
  /** Expected modification count. */
  public int expectedModCount;

  /** Index of the entry to return next, or -1 when there is none */
  public int currentIndex;

  /** the index of the last element returned with {@link #next}, or -1 if none */
  public int lastReturned = -1;

  public IndexedBase(BackingList map) {
    this.map = map;
    this.expectedModCount = map.modCount;
    // An empty list starts at -1, so hasNext is false before any call to next.
    this.currentIndex = map.isEmpty() ? -1 : 0;
  }

  public abstract Object entryAt(int index);

  @Override
  public final boolean hasNext() {
    return currentIndex >= 0;
  }

  @Override
  public final Object next() {
    // The modification check runs first, so a changed list throws even when no entries remain.
    if (map.modCount != expectedModCount) {
      throw new ConcurrentModificationException();
    } else if (!hasNext()) {
      throw new NoSuchElementException();
    } else {
      lastReturned = currentIndex;
      Object result = entryAt(currentIndex);
      int next = currentIndex + 1;
      // Moving past the last slot gives -1. With size 3, the iterator is done after it returns
      // index 2.
      currentIndex = (next >= map.size) ? -1 : next;
      return result;
    }
  }

  @Override
  public final void remove() {
    if (map.modCount != expectedModCount) {
      throw new ConcurrentModificationException();
    }

    Preconditions.checkState(lastReturned >= 0, "no calls to next() since the last call to remove()");

    // keeps in step with the modification count bump made by the removal below
    expectedModCount += 32;
    map.remove(BackingList.keyAt(map, lastReturned));

    // Steps back by one after the removal. If iteration had already ended at -1, this gives -2,
    // which hasNext still reads as done.
    currentIndex--;
    // A second remove with no next call in between now fails the checkState.
    lastReturned = -1;
  }
}

/*
 * Exposes a BackingList through IndexedBase by position: each index lookup is delegated to
 * BackingList.itemAt on the wrapped list.
 */
package app.detect;

public final class IndexedListView extends IndexedBase {

    public final BackingList backingList;

    public IndexedListView(BackingList backingList) {
        super(backingList);
        this.backingList = backingList;
    }

    @Override
    public final Object entryAt(int index) {
        return BackingList.itemAt(this.backingList, index);
    }
}

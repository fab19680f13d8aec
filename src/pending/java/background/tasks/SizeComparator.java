/*
 * Compares Size values by pixel area when kind is 0 (areaComparator) and Catalog entries by key
 * for any other kind (entryComparator).
 */
package background.tasks;

import android.util.Size;

import db.Catalog;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    public static final SizeComparator areaComparator = new SizeComparator(0);
    public static final SizeComparator entryComparator = new SizeComparator(1);
    public final int kind;

    public SizeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    Size size = (Size) o;
                    Size size2 = (Size) o1;
                    // Areas are computed as long so large dimensions cannot overflow int, and
                    // signum maps the long difference to -1, 0 or 1 rather than risking a
                    // sign-flipping cast.
                    return Long.signum((long) size.getWidth() * size.getHeight()
                            - (long) size2.getWidth() * size2.getHeight());
                }
            default:
                {
                    Catalog.Entry entry = (Catalog.Entry) o;
                    Catalog.Entry other = (Catalog.Entry) o1;
                    // Delegates to the keys' own compareTo, so a null key on the left throws.
                    return entry.getKey().compareTo(other.getKey());
                }
        }
    }
}

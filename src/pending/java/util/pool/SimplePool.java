/*
 * Fixed-capacity stack of reusable objects: release pushes onto the top of an array and acquire
 * pops from the top, returning null when the pool is empty.
 */
package util.pool;

public class SimplePool {
    public int size;
    public final Object pool;

    public SimplePool(final int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        // size keeps its default of 0, so a new pool starts empty with room for size objects.
        this.pool = new Object[size];
    }

    public SimplePool(final int size, final String s) {
        this.size = size;
        this.pool = s;
    }

    public Object acquire() {
        int size = this.size;
        if (size > 0) {
            int last = size - 1;
            Object[] pool = (Object[]) this.pool;
            Object instance = pool[last];
            // The slot is nulled so the pool holds no reference to an object it has handed out.
            pool[last] = null;
            this.size = size - 1;
            return instance;
        }
        return null;
    }

    public boolean release(final Object o) {
        int size = this.size;
        Object[] pool = (Object[]) this.pool;
        if (size < pool.length) {
            pool[size] = o;
            this.size = size + 1;
            return true;
        }
        return false;
    }
}

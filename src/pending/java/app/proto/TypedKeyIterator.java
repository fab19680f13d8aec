/*
 * Adapts three different sources into one iterator of string keys. Each constructor sets kind (0,
 * 1 or 2), keeps its source in owner, and takes the source's iterator as delegate. All three kinds
 * forward hasNext and next to delegate, and next casts each element to String. remove always
 * throws UnsupportedOperationException; only kind 2 gives a message.
 */
package app.proto;

import app.collect.SetHolder;
import com.google.android.gms.measurement.internal.zzas;

import java.util.Iterator;

public final class TypedKeyIterator implements Iterator {
    public final int kind;
    /**
     * Public and non-final, so code outside this class can replace the iterator being walked.
     */
    public Iterator delegate;
    public final Object owner;

    public String nextKey() {
        return (String)this.delegate.next();
    }

    @Override
    public final boolean hasNext() {
        switch(this.kind) {
            case 0: {
                return this.delegate.hasNext();
            }
            case 1: {
                return this.delegate.hasNext();
            }
            default: {
                return this.delegate.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch(this.kind) {
            case 0: {
                // The cast throws ClassCastException if the delegate yields anything other than a
                // String.
                return (String)this.delegate.next();
            }
            case 1: {
                return (String)this.delegate.next();
            }
            default: {
                // Goes through nextKey, which performs the same cast and delegate call as the
                // other branches.
                return this.nextKey();
            }
        }
    }

    @Override
    public final void remove() {
        switch(this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            default: {
                // Removal is refused for every kind, so the underlying sources are never changed
                // through this iterator.
                throw new UnsupportedOperationException("Remove not supported");
            }
        }
    }

    public TypedKeyIterator(Dispatchers dispatchers) {
        super();
        this.kind = 0;
        this.owner = dispatchers;
        this.delegate = dispatchers.items.iterator();
    }

    public TypedKeyIterator(SetHolder setHolder) {
        super();
        this.kind = 1;
        this.owner = setHolder;
        this.delegate = setHolder.items.iterator();
    }

    public TypedKeyIterator(zzas measurementBundle) {
        super();
        this.kind = 2;
        this.owner = measurementBundle;
        // Iterates the keys returned by keySet() on the a field of the given zzas.
        this.delegate = measurementBundle.a.keySet().iterator();
    }
}

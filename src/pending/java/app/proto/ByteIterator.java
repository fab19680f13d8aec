/*
 * Steps through a ByteStringNode one byte at a time. The constructor stores size() once as limit,
 * nextByte reads at position and then moves position forward, and hasNext compares position with
 * limit.
 */
package app.proto;

import java.util.NoSuchElementException;

public final class ByteIterator extends ByteIteratorBase {
    public final ByteStringNode source;
    public final int limit;
    public int position;

    @Override
    public final byte nextByte() {
        int index = this.position;
        // With a size of 3, calls read indices 0, 1 and 2; the fourth call throws instead of
        // reading past the end.
        if(index >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = index + 1;
        return this.source.byteAt(index);
    }

    public ByteIterator(ByteStringNode node) {
        super();
        this.position = 0;
        this.source = node;
        this.limit = node.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }
}

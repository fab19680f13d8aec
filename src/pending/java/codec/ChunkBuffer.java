/*
 * Keeps a fixed array of ByteSegments, one per column, and a cursor index that starts at -1, so
 * getCurrent throws until index is set to a valid slot. expand builds a new matrix from the
 * segments without changing them.
 */
package codec;

import segment.ByteSegment;

public final class ChunkBuffer {

    public final ByteSegment segments[];
    public final int rows, columns;
    public int index;

    public ChunkBuffer(final int columns, final int rows) {
        this.segments = new ByteSegment[columns];

        for (int length = this.segments.length, i = 0; i < length; ++i)
            this.segments[i] = new ByteSegment((rows + 4)*17 + 1);

        // The rows field is stored already multiplied by 17, while each segment is sized (rows +
        // 4)*17 + 1 from the argument: rows 10 gives 170 here and segments of 239.
        this.rows = rows*17;
        this.columns = columns;
        this.index = -1;
    }

    public ByteSegment getCurrent() {
        return this.segments[this.index];
    }

    public byte[][] expand(final int horizontal, final int vertical) {
        final int total = this.columns*vertical;

        final byte matrix[][] = new byte[total][this.rows*horizontal];

        // Each segment is repeated "vertical" times and each of its bytes "horizontal" times;
        // the rows are stored bottom-up.
        for (int i = 0; i < total; ++i) {
            // Example with vertical 2 and 3 columns: total is 6, and i = 0 and 1 both read segment
            // 0 and land in matrix[5] and matrix[4].
            final ByteSegment source = this.segments[i/vertical];
            final byte row[] = new byte[((byte[]) source.data).length*horizontal];
            for (int j = 0; j < row.length; ++j)
                row[j] = ((byte[]) source.data)[j/horizontal];
            matrix[total - i - 1] = row;
        }

        return matrix;
    }

}

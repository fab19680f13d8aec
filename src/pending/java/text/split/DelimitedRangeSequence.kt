package text.split

/**
 * A [Sequence] implementation that yields index ranges of substrings found by splitting [input] using
 * the given matching function [getNextMatch].
 *
 * @param input The character sequence to split into ranges
 * @param startIndex The starting position in the input
 * @param limit Maximum number of ranges to yield (0 for no limit)
 * @param getNextMatch Function to find the next delimiter match after a given index.
 *                     Takes the input and current position, returns a pair of
 *                     match start index and match length, or null if no more matches.
 */
internal class DelimitedRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1 -- unknown next state
        // 1  -- the iterator has next item
        // 0  -- the iterator marked as finished and has no next item
        var nextState: Int = -1 // Marker for unknown state
        var nextItem: IntRange? = null

        var counter = 0
        // A start index outside the input is clamped, so -3 begins at 0 and one past the end
        // yields a single empty range.
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex

        private fun calculateNext() {
            // A negative search index marks that the final range has already been produced.
            if (nextSearchIndex < 0) {
                nextState = 0 // Means the iterator is finished
                nextItem = null
                return
            }

            // If limit is reached after adding this item, or if input is exhausted
            if ((limit > 0 && ++counter >= limit) || nextSearchIndex > input.length) {
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
                nextState = 1
                return
            }

            // Find next delimiter match using the provided function
            val match = getNextMatch(input, nextSearchIndex)

            if (match == null) {
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val (idx, length) = match
                nextItem = currentStartIndex until idx
                // The next range starts just past the delimiter; a match at 3 of length 2 makes it
                // start at 5.
                currentStartIndex = idx + length
                // Prevent infinite loop when matched a zero-length delimiter
                nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
            }

            nextState = 1
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                calculateNext()
            }
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1) {
                calculateNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            // Reaching here means nextState is 1, so the item was set by calculateNext.
            val result = nextItem as IntRange
            // Clean next to avoid keeping reference on yielded instance
            nextItem = null
            // Forces the following hasNext or next to compute a fresh item.
            nextState = -1
            return result
        }
    }
}

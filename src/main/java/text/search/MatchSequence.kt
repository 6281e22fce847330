package text.search

/**
 * Yields the pieces of input between matches, like a split. nextMatch gives the index and length
 * of a match searched from the given position, or null when there is none.
 */
class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null

        // Number of ranges produced so far, compared against limit.
        var counter = 0

        // Start of the range that is produced next
        var currentStart = startIndex.coerceIn(0, input.length)

        // Index from which the next match is searched, or -1 once the input is exhausted
        var nextStart = currentStart

        /** Computes the next range into nextItem; nextState becomes 1, or 0 when nothing is left. */
        fun calculateNext() {
            if (nextStart < 0) {
                nextState = 0
                nextItem = null
                return
            }
            // The counter is incremented before the comparison. With limit 3, the third call ends
            // the search, so at most two matches split the input and the third range runs to the
            // end. A start past the end comes from an empty match at the last position.
            if (limit > 0 && ++counter >= limit || nextStart > input.length) {
                nextItem = currentStart..input.lastIndex
                nextState = 1
                nextStart = -1
                return
            }
            val match = nextMatch(input, nextStart)
            if (match == null) {
                nextItem = currentStart..input.lastIndex
                nextState = 1
                nextStart = -1
                return
            }

            val (index, length) = match
            // This range is empty when the match begins at currentStart.
            nextItem = currentStart until index

            currentStart = index + length
            // Next search start is moved by one if we have an empty match at this position
            nextStart = currentStart + if (length == 0) 1 else 0

            nextState = 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            // Clean next to avoid keeping reference on yielded instance.
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }
    }
}

package text.regex

/** This class implements an iterator over the ranges between the matches found by [RegexMatchSequence.nextMatch]. */
class RegexMatchIterator( private val sequence: RegexMatchSequence) : Iterator<IntRange> {

    /** The next value already calculated. */
    private var nextRange: IntRange? = null

    /**
     * `-1`: Unknown.
     * `0`,: No more values.
     * `1`,: Next range.
     */
    private var state = -1
    /** Position of the first element not consumed by the last match (if any) */
    private var position: Int = 0

    /** Position where next match search will start
     */
    private var nextSearchIndex: Int = 0

    /** If limited, keeps track of how many matches we got.
     */
    private var matchCount = 0

    init {
        // Identify where to start the search
        val start = sequence.startIndex

        // A start outside the input is clamped, e.g. -3 becomes 0, and 50 on a 10-character input
        // becomes 10.
        nextSearchIndex = start.coerceIn(0, sequence.input.length)
        position = nextSearchIndex
    }

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
        } else {
            val limit = sequence.limit
            // With a limit, the call that reaches it returns the rest of the input instead of
            // searching, so limit 2 yields at most two ranges.
            if (limit > 0 && ++matchCount >= limit || nextSearchIndex > sequence.input.length) {
                nextRange = IntRange(position, sequence.input.lastIndex)
                // The following calculation ends the iteration.
                nextSearchIndex = -1
            } else {
                val match = sequence.nextMatch(sequence.input, nextSearchIndex)
                if (match == null) {
                    nextRange = IntRange(position, sequence.input.lastIndex)
                    // The following calculation ends the iteration.
                    nextSearchIndex = -1
                } else {
                    val index = match.component1()
                    val length = match.component2()

                    nextRange =  position until index
                    position = index + length
                    // An empty match would be found again at the same index, so the search moves
                    // one character on.
                    nextSearchIndex = position + if (length == 0) 1 else 0

                }
            }
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()
        if (state == 0)
            throw NoSuchElementException()
        val answer = nextRange!!
        nextRange = null // <- Make sure that the range instance of the next() function can be GC'ed.
        // Forces the next call to compute a fresh range.
        state = -1
        return answer
    }
}

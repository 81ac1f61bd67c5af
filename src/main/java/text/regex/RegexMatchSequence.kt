package text.regex

/** Sequence of the ranges between the matches found by applying [nextMatch] */
class RegexMatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    /**
     * Each call starts a new iterator from startIndex, so the sequence can be read more than once.
     */
    override fun iterator(): Iterator<IntRange> = RegexMatchIterator(
        this

    )
}

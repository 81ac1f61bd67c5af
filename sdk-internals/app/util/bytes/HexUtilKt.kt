/*
 * Provides helpers that turn one hex character into its numeric value and that binary-search x_2's
 * ascending directory f to find the segment holding a byte offset.
 */
package app.util.bytes

import Ia.x_2

internal val EMPTY_CHAR_ARRAY: CharArray = CharArray(0)

internal fun Char.hexDigitValue(): Int {
    val digit = code
    return when {
        // 'C' (code 67) gives 67 - 65 + 10 = 12, and any character outside these ranges throws.
        digit in 48..57 -> digit - 48 // 0-9
        digit in 97..102 -> digit - 97 + 10 // a-f
        digit in 65..70 -> digit - 65 + 10 // A-F
        else -> throw IllegalArgumentException("Unexpected hex digit: $this")
    }
}

internal fun x_2.segmentIndexAt(offset: Int): Int {
    val segmentsCount = e.size
    val directory = f
    var leftSide = 0
    var rightSide = segmentsCount - 1

    while (true) {
        // Not found exactly: the insertion point is the segment holding the offset.
        if (leftSide > rightSide) return leftSide

        val midpoint = (rightSide + leftSide) ushr 1
        val segmentOffset = directory[midpoint]

        // Entries are compared with offset + 1. With f = [4, 9] and offset 4, index 0 (4 < 5)
        // moves left to 1, index 1 (9 > 5) moves right to 0, and the search returns 1.
        if (segmentOffset < offset + 1) {
            leftSide = midpoint + 1
        } else if (segmentOffset > offset + 1) {
            rightSide = midpoint - 1
        } else {
            return midpoint
        }
    }
}

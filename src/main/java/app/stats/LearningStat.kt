/*
 * Pairs one date string with its count as a plain value type.
 */
package app.stats

data class LearningStat(
    val date: String,
    val count: Int
)

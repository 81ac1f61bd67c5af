/*
 * Sealed states for the conversation history list: a per-row SelectionState and a screen-wide
 * SelectionModeState, so a when over either can be exhaustive without an else.
 */
package historylist

/** A conversation row's selection: none (no selection mode), selected or not. */
sealed interface SelectionState
object SelectionNone : SelectionState
object Selected : SelectionState
object Unselected : SelectionState

/** The conversation history's mode: browsing, or selecting (count of selected rows, of all rows). */
sealed interface SelectionModeState
object SelectionInactive : SelectionModeState
data class SelectionActive(val count: Int, val total: Int) : SelectionModeState

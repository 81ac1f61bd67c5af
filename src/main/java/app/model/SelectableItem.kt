/*
 * The one contract of a multi-choice row: a checked flag that can be read and written.
 */
package app.model

/** An item of a multi-choice list. */
interface SelectableItem {
    var isSelected: Boolean
}

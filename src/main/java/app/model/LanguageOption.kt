/*
 * Equality and hashing use only resId, because isSelected is declared in the body.
 */
package app.model

/** A choice in a checkable list (feedback topics): its label and whether it is checked. */
data class LanguageOption(val resId: Int) : SelectableItem {
    override var isSelected: Boolean = false

    val labelResId: Int get() = resId

    var selected: Boolean
        get() = isSelected
        /**
         * Renamed on the JVM so this setter does not clash with isSelected's setter, setSelected.
         */
        @JvmName("setSelectedAlias") set(value) { isSelected = value }
}

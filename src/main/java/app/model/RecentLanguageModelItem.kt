/*
 * A language model entry plus a flag marking it as the selected one.
 */
package app.model

data class RecentLanguageModelItem(
    val item: LanguageModelItem,
    val isSelectedItem: Boolean,
)

/*
 * Immutable record tying annotation text to its source text, collection and index.
 */
package app.translation.entity

data class AnnotationEntity(
    val id: Int,
    val text: String,
    val sourceText: String,
    val index: Int,
    val collectionId: Int,
    val createdAt: Long,
)

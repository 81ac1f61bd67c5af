/*
 * Counts a collection's stored sentence rows by SentenceType and adds the number of its annotation
 * rows.
 */
package app.collectiondetail

import app.model.SentenceType
import app.translation.entity.AnnotationEntity
import app.translation.entity.SentenceEntity

/** The counts the collection detail screen shows per category. */
data class SentenceStats(
    val todoCount: Int,
    val repeatCount: Int,
    val doneCount: Int,
    val annotationCount: Int,
) {
    companion object {
        fun of(entries: List<SentenceEntity>, annotations: List<AnnotationEntity>) = SentenceStats(
            entries.count { it.type == SentenceType.Todo },
            entries.count { it.type == SentenceType.Repeat },
            entries.count { it.type == SentenceType.Done },
            annotations.size,
        )
    }
}

/*
 * Immutable record of one translated sentence, located by collection and index, tagged with a
 * SentenceType.
 */
package app.translation.entity

import app.model.SentenceType

data class SentenceEntity(
    val collectionId: Int,
    val sentenceIndex: Int,
    val sourceText: String,
    val targetText: String,
    val type: SentenceType,
    val createdAt: Long,
) {
    /**
     * Built at construction as "collectionId:sentenceIndex", e.g. 3 and 7 give "3:7"; equals,
     * hashCode and toString ignore it, and reassigning it leaves those fields unchanged.
     */
    var indexKey: String = "$collectionId:$sentenceIndex"
}

/*
 * Sentence of a collection whose type changes only by making a new copy.
 */
package app.model

data class SentenceItem(
    val id: String,
    val collectionId: Int,
    val sentenceIndex: Int,
    val sourceText: String,
    val targetText: String,
    val type: SentenceType,
    val createdAt: Long,
) {
    constructor(
        collectionId: Int,
        sentenceIndex: Int,
        sourceText: String,
        targetText: String,
        type: SentenceType = SentenceType.Todo,
    ) : this("$collectionId:$sentenceIndex",
        collectionId,
        sentenceIndex,
        sourceText,
        targetText,
        type,
        System.currentTimeMillis())

    /**
     * Keeps id and createdAt so the changed item still matches the original's identity.
     */
    fun withType(type: SentenceType): SentenceItem {
        return SentenceItem(id, collectionId, sentenceIndex, sourceText, targetText, type, createdAt)
    }
}

package app.store.mapper

import app.model.SentenceItem
import app.translation.entity.SentenceEntity

/** The progress row of a sentence. */
fun SentenceItem.toEntity(): SentenceEntity =
    SentenceEntity(collectionId, sentenceIndex, sourceText, targetText, type, createdAt)

/** The sentence of a progress row. */
fun SentenceEntity.toItem(): SentenceItem =
    SentenceItem(indexKey, collectionId, sentenceIndex, sourceText, targetText, type, createdAt)

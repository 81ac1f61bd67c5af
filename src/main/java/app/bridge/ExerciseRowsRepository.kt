/*
 * Reads and writes the exercise rows of TranslateDatabase through its sentence and annotation
 * DAOs. Sentence rows come out as SentenceItem through toItem, and annotation rows as
 * AnnotationItem; both are flows keyed by collection id. runTransaction checks one snapshot of a
 * collection's sentence rows to decide whether to add a to-do row, which buildEntry builds from
 * the phrasebook.
 */
package app.bridge

import app.model.AnnotationItem
import app.model.Phrasebook
import app.model.SentenceItem
import app.store.mapper.toEntity
import app.store.mapper.toItem
import app.translation.entity.AnnotationEntity
import app.translation.entity.SentenceEntity
import com.seltavia.aitranslator.data.local.database.TranslateDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The exercise rows of the database: sentences and the words saved as annotations, per collection. */
class ExerciseRowsRepository(val database: TranslateDatabase) {
    /**
     * Each emitted list of rows is mapped item by item, so this flow re-emits whenever the DAO
     * flow does.
     */
    fun observeSentences(collectionId: Int): Flow<List<SentenceItem>> =
        database.sentenceDao().getSentences(collectionId).map { rows ->
            rows.map { it.toItem() }
        }

    suspend fun saveSentence(entity: SentenceEntity) = database.sentenceDao().insert(entity)

    /** Saves a shown sentence as to-do unless it already has a row (and so its progress). */
    suspend fun runTransaction(collectionId: Int, index: Int) {
        // first() takes a single snapshot of the rows, and nothing is written if any row already
        // has this index. For example, rows at indexes 0 and 2 with index 1 lead to a new row for
        // 1.
        if (database.sentenceDao().getSentences(collectionId).first().none { it.sentenceIndex == index }) {
            saveSentence(buildEntry(collectionId, index).toEntity())
        }
    }

    /**
     * Copies each entity's fields one to one into an AnnotationItem.
     */
    fun getAnnotations(collectionId: Int): Flow<List<AnnotationItem>> = observeById(collectionId).map { rows ->
        rows.map { AnnotationItem(it.id, it.text, it.sourceText, it.collectionId, it.index, it.createdAt) }
    }

    /** The annotations of one collection. */
    fun observeById(collectionId: Int): Flow<List<AnnotationEntity>> = database.annotationDao().getAnnotations(collectionId)

    suspend fun insert(entity: AnnotationEntity) = database.annotationDao().insert(entity)

    suspend fun deleteAnnotations(collectionId: Int) = database.annotationDao().deleteAnnotations(collectionId)

    companion object {
        /** The phrasebook sentence at [index] of the collection, as a to-do item. */
        fun buildEntry(collectionId: Int, index: Int): SentenceItem {
            // collectionId is used directly as a position in Phrasebook.ALL_PAIRS, and index as a
            // position in both of its sentence lists.
            val collection = Phrasebook.ALL_PAIRS[collectionId]
            return SentenceItem(collectionId, index, collection.sourceSentences[index], collection.targetSentences[index])
        }

        // Returns the same item that buildEntry builds for these arguments.
        fun getPages(collectionId: Int, index: Int): SentenceItem = buildEntry(collectionId, index)
    }
}

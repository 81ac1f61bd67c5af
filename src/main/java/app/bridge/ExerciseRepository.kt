/*
 * Turns a phrasebook collection into stored progress rows and reports whether that has happened.
 * download writes one to-do row per sentence index. downloaded watches a collection's stored rows
 * and treats the collection as done once their count reaches size. Reads and writes of the current
 * collection go straight to ExerciseStore.
 */
package app.bridge

import app.audios.model.ExerciseStore
import app.model.ExerciseCollection
import app.model.SentenceType
import app.translation.entity.SentenceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** A collection counts as downloaded once its [size] sentences are saved as progress rows. */
class ExerciseRepository(val dataSource: ExerciseStore, private val size: Int) {
    fun currentCollection(): ExerciseCollection = dataSource.currentCollection()

    /** Keeps the collection as the current one. */
    fun saveData(collection: ExerciseCollection) = dataSource.setCurrentCollection(collection)

    /** Saves every sentence of the collection as a to-do row. */
    suspend fun download(collection: ExerciseCollection) {
        // One timestamp is taken before the loop, so every row of a download shares it.
        val now = System.currentTimeMillis()
        // Runs over indexes 0 until size; both sentence lists must hold at least size entries, or
        // indexing throws.
        for (index in 0 until size) {
            dataSource.insert(
                SentenceEntity(
                    collection.id, index, collection.sourceSentences[index], collection.targetSentences[index],
                    SentenceType.Todo, now,
                )
            )
        }
    }

    /**
     * With size 3, two stored rows give false and three or more give true. A size of 0 makes every
     * collection count as downloaded.
     */
    fun downloaded(collectionId: Int): Flow<Boolean> = dataSource.observeById(collectionId).map { it.size >= size }

    /**
     * Takes only the first emitted value instead of keeping the flow open.
     */
    suspend fun isDownloaded(collectionId: Int): Boolean = downloaded(collectionId).first()
}

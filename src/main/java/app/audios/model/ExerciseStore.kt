/*
 * Keeps the phrasebook exercise state in two places. Sentence rows go through SentenceDao, while
 * the chosen and recent collections live in private SharedPreferences as collection ids. Ids are
 * turned back into collections by position in Phrasebook.ALL_PAIRS, so an id resolves only while
 * it is a valid index there.
 */
package app.audios.model

import android.content.Context
import android.content.SharedPreferences
import app.model.ExerciseCollection
import app.model.Phrasebook
import app.store.dao.SentenceDao
import app.translation.entity.SentenceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The phrasebook exercise store: sentence progress rows (Room) and the exercise prefs (current
 * collection, recent collections). The Application keeps one, as SentenceApplication.database.
 */
class ExerciseStore(context: Context, private val sentenceDao: SentenceDao) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Recently opened collections, the latest first. */
    fun readList(): ArrayList<ExerciseCollection> {
        val ids = sharedPreferences.getString(KEY_RECENT, "").orEmpty()
        // An empty or missing value splits into one blank entry, which toIntOrNull drops, giving
        // an empty list. Ids out of range, negative ones included, are dropped too.
        return ids.split(',').mapNotNullTo(ArrayList()) { id -> id.toIntOrNull()?.let { Phrasebook.ALL_PAIRS.getOrNull(it) } }
    }

    fun saveRecent(collection: ExerciseCollection) {
        // Moves the chosen id to the front and removes its older entry, so a stored 3,1,5 becomes
        // 1,3,5 after saving collection 1.
        val ids = listOf(collection.id) + readList().map { it.id }.filter { it != collection.id }
        sharedPreferences.edit().putString(KEY_RECENT, ids.joinToString(",")).apply()
    }

    /** The collection last chosen; en→vi (id 1) before any choice. */
    fun currentCollection(): ExerciseCollection =
        Phrasebook.ALL_PAIRS.getOrNull(sharedPreferences.getInt(KEY_CURRENT, 1)) ?: Phrasebook.ALL_PAIRS[1]

    fun setCurrentCollection(collection: ExerciseCollection) =
        sharedPreferences.edit().putInt(KEY_CURRENT, collection.id).apply()

    /** All phrasebook collections. */
    fun observeAll(): Flow<List<ExerciseCollection>> = flowOf(Phrasebook.ALL_PAIRS)

    /** The sentence rows of one collection. */
    fun observeById(collectionId: Int): Flow<List<SentenceEntity>> = sentenceDao.getSentences(collectionId)

    suspend fun insert(entity: SentenceEntity) = sentenceDao.insert(entity)

    suspend fun deleteSentences(collectionId: Int) = sentenceDao.deleteSentences(collectionId)

    companion object {
        const val PREFS_NAME = "exercise_prefs"
        const val KEY_RECENT = "recent_collections"
        const val KEY_CURRENT = "current_collection"
    }
}

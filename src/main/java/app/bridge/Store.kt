/*
 * Keeps the current exercise collection and the recent-collection list in the ExerciseStore's
 * shared preferences.
 */
package app.bridge

import app.audios.model.ExerciseStore
import app.model.ExerciseCollection

/** The phrasebook collections and the one chosen last. */
class Store(val stateHolder: ExerciseStore) {
    fun currentCollection(): ExerciseCollection = stateHolder.currentCollection()

    fun saveData(collection: ExerciseCollection) = stateHolder.setCurrentCollection(collection)

    /** Drops the collection from the recent list. */
    fun deleteCollection(collectionId: Int) {
        // Keeps the order of the remaining ids and drops every occurrence of collectionId. For
        // example, recent ids 3, 5, 7 with 5 deleted are written as "3,7".
        val ids = stateHolder.readList().map { it.id }.filter { it != collectionId }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        stateHolder.sharedPreferences.edit()
            .putString(ExerciseStore.KEY_RECENT, ids.joinToString(",")).apply()
    }
}

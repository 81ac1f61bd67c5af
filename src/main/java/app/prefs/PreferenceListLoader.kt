/*
 * Emits the ExerciseStore's current list as a flow, then registers ListChangeListener and removes
 * it when collection stops.
 */
package app.prefs

import app.audios.model.ExerciseStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose

internal class PreferenceListLoader(private val owner: ExerciseStore) {

    fun load(): Flow<ArrayList<*>?> = callbackFlow {
        // phát lần đầu
        trySend(owner.readList())

        // tạo listener
        val listener = ListChangeListener(this, owner)
        // Preferences keep listeners weakly, and the awaitClose action below holds this one while
        // the flow runs.
        owner.sharedPreferences.registerOnSharedPreferenceChangeListener(listener)

        // khi flow bị huỷ → gỡ listener
        awaitClose(ListenerUnregisterAction(owner, listener, 1))
    }
}

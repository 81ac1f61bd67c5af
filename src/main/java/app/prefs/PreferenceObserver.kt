/*
 * Exposes one boolean preference, named by the integer key as text, as a flow: the current value
 * first, then each change, with the listener removed on cancel.
 */
package app.prefs

import app.audios.model.ExerciseStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose

internal class PreferenceObserver(private val owner: ExerciseStore, private val key: Int) {

    /**
     * For key 5 the first read uses "5", giving false while unset.
     */
    fun observe(): Flow<Boolean?> = callbackFlow {
        // lần đầu
        trySend(owner.sharedPreferences.getBoolean(key.toString(), false))

        // tạo listener
        val listener = PreferenceKeyListener(key, this)
        owner.sharedPreferences.registerOnSharedPreferenceChangeListener(listener)

        // khi flow bị huỷ → gỡ listener
        awaitClose(ListenerUnregisterAction(owner, listener, 0))
    }
}

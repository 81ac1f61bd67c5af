/*
 * A callable run by awaitClose that removes a listener from the ExerciseStore's preferences when a
 * flow closes.
 */
package app.prefs

import android.content.SharedPreferences

import app.audios.model.ExerciseStore

internal class ListenerUnregisterAction(
    private val owner: ExerciseStore,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // Both branches do the same, so mode 1 and mode 0 act alike.
        when (mode) {
            1 -> owner.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
            else -> owner.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}

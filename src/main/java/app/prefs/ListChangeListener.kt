/*
 * Feeds a fresh ExerciseStore list into the producer each time the recent key changes.
 */
package app.prefs

import android.content.SharedPreferences
import app.audios.model.ExerciseStore
import kotlinx.coroutines.channels.ProducerScope

/** Sends the recent-collections list again whenever it changes. */
internal class ListChangeListener(
    private val producer: ProducerScope<ArrayList<*>?>,
    private val owner: ExerciseStore,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // trySend does not suspend inside the callback; a closed or full channel just drops that
        // list.
        if (key == ExerciseStore.KEY_RECENT) producer.trySend(owner.readList())
    }
}

package app.prefs

import android.content.SharedPreferences
import app.audios.model.ConversationStateHolder
import kotlinx.coroutines.channels.ProducerScope

/** Sends the recent-collections list again whenever it changes. */
internal class ListChangeListener(
    private val producer: ProducerScope<ArrayList<*>?>,
    private val owner: ConversationStateHolder,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (key == ConversationStateHolder.KEY_RECENT) producer.trySend(owner.readList())
    }
}

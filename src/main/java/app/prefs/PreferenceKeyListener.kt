/*
 * Sends a boolean flag's new value into a flow when the changed key equals the integer key as
 * text.
 */
package app.prefs

import android.content.SharedPreferences

import kotlinx.coroutines.channels.ProducerScope

internal class PreferenceKeyListener(private val key: Int, private val collector: ProducerScope<Boolean>) : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(prefs: SharedPreferences?, changedKey: String?) {
            // Key 5 matches "5", and a null changedKey is skipped.
            if (changedKey == key.toString()) {
                collector.trySend(prefs?.getBoolean(changedKey, false)!!)
            }
        }
    }

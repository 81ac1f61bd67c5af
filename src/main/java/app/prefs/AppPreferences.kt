/*
 * Holds two boolean flags, word lock screen and bubble showing, in the private "app_name"
 * preferences file, which is opened on first use of the object.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import app.text.WordTextFormatter

object AppPreferences {
    val sharedPreferences: SharedPreferences =
        WordTextFormatter.appContext()
            .getSharedPreferences("app_name", Context.MODE_PRIVATE)

    fun isWordLockScreen(): Boolean {
        // An unset flag reads as on, while the bubble flag defaults to off.
        return sharedPreferences.getBoolean("WORD_LOCK_SCREEN", true)
    }

    fun isBubbleShowing(): Boolean {
        return sharedPreferences.getBoolean("IS_BUBBLE_SHOWING", false)
    }

    fun setBubbleShowing(showing: Boolean) {
        sharedPreferences.edit().putBoolean("IS_BUBBLE_SHOWING", showing).apply()
    }

    fun setWordLockScreen(status: Boolean) {
        sharedPreferences.edit().putBoolean("WORD_LOCK_SCREEN", status).apply()
    }
}

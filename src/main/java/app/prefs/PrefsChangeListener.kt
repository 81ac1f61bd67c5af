package app.prefs

import android.content.SharedPreferences

/** The screens that follow the language prefs listen to AppUtils.prefs through this. */
typealias PrefsChangeListener = SharedPreferences.OnSharedPreferenceChangeListener

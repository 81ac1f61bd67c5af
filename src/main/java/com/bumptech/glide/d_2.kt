package com.bumptech.glide

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import app.prefs.PrefsChangeListener

/** The obfuscated name of the language-prefs helpers in AppUtils, as the screens call them. */
object d_2 {
    /** The language prefs themselves. */
    @JvmStatic val a: android.content.SharedPreferences get() = AppUtils.prefs
    @JvmStatic fun a(listener: PrefsChangeListener) = AppUtils.registerPrefsListener(listener)
    @JvmStatic fun i(): String = AppUtils.getLearningSourceLanguage()
    @JvmStatic fun j(): String = AppUtils.getLearningTargetLanguage()
    @JvmStatic fun m(): String = AppUtils.getSourceLanguage()
    @JvmStatic fun n(): String = AppUtils.getTargetLanguage()
    @JvmStatic fun r(activity: Activity, view: View?) = AppUtils.hideKeyboard(activity, view)
    @JvmStatic fun y() = AppUtils.saveLanguagePreferences()
    @JvmStatic fun z() = AppUtils.saveLearningLanguagePreferences()

    /** Edge to edge: the screen draws under the system bars (BaseActivity pads the top). */
    @JvmStatic fun v(activity: Activity) = WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}

/*
 * Starts the word-lock activity when the screen turns on, at most one launch at a time. A
 * companion flag shared across instances marks the lock screen as showing. The receiver sets it
 * before launching and ignores further screen-on broadcasts while it stays set.
 */
package com.seltavia.aitranslator.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prefs.AppPreferences
import com.seltavia.aitranslator.ui.features.word_lock.WordLockActivity

/** Registered by ScreenOnService: when the screen turns on, shows the word lock screen if it is enabled. */
class ScreenOnReceiver : BroadcastReceiver() {

    companion object {
        /** True from the launch of the word lock screen until it closes. */
        @JvmStatic
        var isWordLockShowing = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions, an already showing lock screen, or the setting being off all return here
        // without launching.
        if (intent.action != Intent.ACTION_SCREEN_ON || isWordLockShowing || !AppPreferences.isWordLockScreen()) return
        // Set before startActivity so that a second screen-on broadcast arriving before the
        // activity appears is still skipped.
        isWordLockShowing = true
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
        context.startActivity(
            Intent(context, WordLockActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/*
 * Turns each broadcast from the bubble service into the chat screen's overlay flag. The flag is
 * true only for the ACTION_BUBBLE_OPEN action and false for any other action.
 */
package com.seltavia.aitranslator.ui.features.chat_translate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The bubble service's local broadcasts: the bubble opened or was cancelled. */
class BubbleStateReceiver(private val activity: ChatTranslateActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.updateOverlayState(intent.action == "ACTION_BUBBLE_OPEN")
    }
}

/*
 * Re-reads whether BubbleTranslateService is enabled on every change notification and ignores the
 * notification's details. It offers the result with trySend, which never suspends the handler
 * thread and drops the value when the channel cannot take it.
 */
package app.accessibility

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import com.seltavia.aitranslator.service.BubbleTranslateService
import kotlinx.coroutines.channels.SendChannel

/** Sends whether the bubble's accessibility service is enabled each time the setting changes. */
class AccessibilityContentObserver(
    private val context: Context,
    private val channel: SendChannel<Boolean>,
    handler: Handler,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        channel.trySend(AccessibilityUtils.isServiceEnabled(context, BubbleTranslateService::class.java))
    }
}

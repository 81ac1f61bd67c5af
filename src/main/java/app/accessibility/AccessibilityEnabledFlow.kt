/*
 * Turns the system setting that lists enabled accessibility services into a cold Flow of booleans.
 * Each collection creates its own handler and observer, registers the observer, emits the current
 * state, and then stays open until cancelled. The initial check and the observer both call
 * AccessibilityUtils.isServiceEnabled, so every emitted value means the same thing whichever path
 * produced it.
 */
package app.accessibility

import android.content.Context
import android.os.Handler
import android.provider.Settings
import com.seltavia.aitranslator.service.BubbleTranslateService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits whether BubbleTranslateService is enabled, first when collection starts and then on each
 * settings change the observer reports. Cancelling collection unregisters the observer.
 */
fun accessibilityEnabledFlow(
    context: Context,
): Flow<Boolean> = callbackFlow {
    // Initialize a Handler for the context's main looper so that the observer's
    // callbacks are delivered on the main thread.
    val handler = Handler(context.mainLooper)
    // Create a content observer that listens for changes to Accessibility settings
    // and reports them to this flow.
    val accessibilityObserver = AccessibilityContentObserver(context, this, handler)
    // The observer is registered before the initial check, so a change that lands between the two
    // still produces an emission.
    context.contentResolver.registerContentObserver(
        // The specific URI that represents the enabled accessibility services setting.
        Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES),
        // Only this specific URI is observed, not its descendants.
        false,
        // The observer that will receive callbacks when the setting changes.
        accessibilityObserver
    )
    // Check the current state of the Accessibility service when the flow starts,
    // so the current state is emitted before any change is observed.
    val isEnabled = AccessibilityUtils.isServiceEnabled(context, BubbleTranslateService::class.java)
    // trySend does not suspend, so if the buffer is full this value is dropped.
    trySend(isEnabled)
    // Unregister the observer once the flow is closed.
    awaitClose {
        context.contentResolver.unregisterContentObserver(accessibilityObserver)
    }
}

/*
 * Registers a broadcast receiver through ContextCompat, always with RECEIVER_NOT_EXPORTED, so
 * broadcasts from other apps do not reach it.
 */
package app.bridge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Registers a receiver the way API 33+ requires, with the not-exported flag. */
object ReceiverCompat {
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}

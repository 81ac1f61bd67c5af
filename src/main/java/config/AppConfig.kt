/*
 * Runs the given action or callback at once and synchronously on the caller's thread, taking
 * either a Runnable or a Kotlin lambda.
 */
package config

import android.content.Context

/** Runs a screen's delete action (favorites, history) at once. */
object AppConfig {
    fun runAction(context: Context, action: Runnable) = action.run()

    fun runAction(context: Context, action: () -> Unit) = action()

    fun runWithCallback(context: Context, callback: () -> Unit) = callback()
}

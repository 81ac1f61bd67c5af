/*
 * Two process-wide values, zero until something assigns them.
 */
package app.helpers

/** The newest and the oldest supported version codes, as remote config gives them. */
object StatusBarHelper {
    var currentVersion: Long = 0L
    var minimumVersion: Long = 0L
}

/*
 * Holds analytics event name constants; HOME is the only one defined.
 */
package events

object AnalyticsEvents {
    const val HOME = "home"
}

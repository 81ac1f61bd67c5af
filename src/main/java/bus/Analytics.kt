/*
 * A singleton whose track method takes an event name and does nothing with it.
 */
package bus

/** The app's event tracking; analytics are a stand-in here, so nothing is sent. */
object Analytics {
    fun get(): Analytics = this

    fun track(event: String) {}
}

/*
 * Builds a set of fully deprecated event names and a list of per-event parameter entries from a
 * JSON string on the settings object that w_2.h returns, then drops events whose d value is in
 * that set. loadDeprecatedEvents fills both collections, while filterEvents reads only the name
 * set and acts only while enabled is true. Both methods return early when CrashReporter.isDisabled
 * reports this class, and both pass thrown errors to CrashReporter.handleThrowable.
 */
package app.core.events

import com.facebook.appevents.e_2
import com.facebook.internal.G_2
import com.facebook.internal.w_2
import com.facebook.s_2
import app.core.CrashReporter
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet

object DeprecatedEventFilter {
    /**
     * Holds one entry for each key whose object lacks a true is_deprecated_event flag;
     * filterEvents never reads it.
     */
    @JvmField
    val deprecatedEvents = ArrayList<DeprecatedEventInfo?>()

    @JvmField
    val deprecatedEventNames = HashSet<String?>()

    /**
     * Neither method here sets this, and while it is false filterEvents leaves the list untouched.
     */
    @JvmField
    var enabled = false

    // Removes events whose names are marked as deprecated, when filtering is enabled.
    @kotlin.jvm.JvmStatic
    fun filterEvents(events: MutableList<e_2>) {
        if (CrashReporter.isDisabled(
                DeprecatedEventFilter::class.java
            )
        ) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator avoids the ConcurrentModificationException that a
            // direct list removal could raise mid-loop.
            val i = events.iterator()
            while (i.hasNext()) {
                val event = i.next()
                if (deprecatedEventNames.contains(event.d)) {
                    i.remove()
                }
            }
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(
                DeprecatedEventFilter::class.java,
                th
            )
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashReporter.isDisabled(this)) {
            return
        }
        try {
            val appSettings =
                w_2.h(s_2.b(), false) ?: return
            val deprecatedEventsStr = appSettings.l
            // The collections are cleared only after the string parses, so a null, empty or
            // malformed string keeps the previous entries.
            if (deprecatedEventsStr != null && deprecatedEventsStr.length > 0) {
                val events = JSONObject(deprecatedEventsStr)
                deprecatedEvents.clear()
                deprecatedEventNames.clear()
                val eventNames = events.keys()
                while (eventNames.hasNext()) {
                    val key = eventNames.next()
                    val value = events.getJSONObject(key)
                    if (value != null) {
                        // For {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["p"]}}, a
                        // joins the name set and b becomes an entry whose params come from ["p"].
                        if (value.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                        } else {
                            var params =
                                value.optJSONArray("deprecated_param")
                            val deprecatedParams = ArrayList<String?>()
                            val deprecatedEvent = DeprecatedEventInfo()
                            deprecatedEvent.eventName = key
                            deprecatedEvent.deprecatedParams = deprecatedParams
                            // Without a deprecated_param array, the entry keeps the empty list.
                            if (params != null) {
                                deprecatedEvent.deprecatedParams = G_2.g(params)
                            }
                            deprecatedEvents.add(deprecatedEvent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(this, th)
        }
    }
}

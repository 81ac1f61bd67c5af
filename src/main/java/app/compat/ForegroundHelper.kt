/*
 * Puts a service into the foreground through ServiceCompat, always with the same notification id
 * and the special-use service type.
 */
package app.compat

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

/** Android 12+ foreground start of the screen-on service, with its declared service type. */
object ForegroundHelper {
    fun startForeground(service: Service, notification: Notification) {
        ServiceCompat.startForeground(service, 669966, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
    }
}

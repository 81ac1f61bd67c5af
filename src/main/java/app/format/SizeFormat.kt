/*
 * Divides by 1024 repeatedly, stopping at TB. For example, 1536 becomes 1.50 KB.
 */
package app.format

import java.util.Locale

/** A byte count in the largest unit that keeps it at 1 or more, e.g. 3.52 GB. */
fun Long.toHumanReadableSize(): String {
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = toDouble()
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    // Locale.US keeps a dot as the decimal separator on every device.
    return String.format(Locale.US, "%.2f %s", value, units[unit])
}

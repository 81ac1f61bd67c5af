/*
 * Checks the running platform level so callers can choose between the old and new form of an API.
 */
package compat

import android.os.Build

object SdkVersion {
    /** Android 13 (API 33), where getSerializableExtra takes the class. */
    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

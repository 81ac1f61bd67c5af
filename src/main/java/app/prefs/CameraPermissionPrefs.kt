/*
 * Tracks one boolean in the same "app_name" file as AppPreferences: isFirstCameraRequest returns
 * false until markCameraRequested stores true.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import app.text.WordTextFormatter

object CameraPermissionPrefs {
    val sharedPreferences: SharedPreferences =
        WordTextFormatter.appContext()
            .getSharedPreferences("app_name", Context.MODE_PRIVATE)

    fun isFirstCameraRequest(): Boolean =
        sharedPreferences.getBoolean("PREF_IS_FIRST_REQUEST_CAMERA_PERMISSION", false)

    /**
     * apply() updates memory at once and saves to disk in the background.
     */
    fun markCameraRequested() =
        sharedPreferences.edit().putBoolean("PREF_IS_FIRST_REQUEST_CAMERA_PERMISSION", true).apply()
}

/*
 * Holds media permission names chosen for the device's API level, plus helpers that check grants,
 * test for a rationale, or send the user to the app's settings. The three names are set once, when
 * the object is first used. getDeniedPermissions and hasAllPermissions test grants through
 * ContextCompat. onPermissionsDenied uses shouldShowRationale to decide whether to show the
 * confirmation dialog.
 */
package app.ocr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ConfirmDialogFragment

object PermissionUtils {
    val mediaAudioPermission: String
    val mediaPermissions: Array<String>
    val mediaVideoPermission: String

    init {
        // From API 33 each media kind has its own read permission; below that, all three fall back
        // to READ_EXTERNAL_STORAGE. mediaVideoPermission must be assigned first, because the array
        // below reads it.
        mediaVideoPermission = if (Build.VERSION.SDK_INT >= 33) {
            "android.permission.READ_MEDIA_VIDEO"
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        }
        // On API 33 and up the array holds the video permission and then the images permission.
        // Below 33 it holds a single READ_EXTERNAL_STORAGE entry.
        mediaPermissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                mediaVideoPermission,
                if (Build.VERSION.SDK_INT >= 33) {
                    "android.permission.READ_MEDIA_IMAGES"
                } else {
                    "android.permission.READ_EXTERNAL_STORAGE"
                }
            )
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        }
        mediaAudioPermission = if (Build.VERSION.SDK_INT >= 33) {
            "android.permission.READ_MEDIA_AUDIO"
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        }
    }

    /**
     * Returns the permissions not yet granted, in input order. It returns null rather than an
     * empty array when every permission is granted or the input is empty.
     */
    fun getDeniedPermissions(context: Context, permissions: Array<String>): Array<String>? {
        val list = ArrayList<String>()
        for (permission in permissions) {
            // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as denied.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                list.add(permission)
            }
        }
        return if (list.size > 0) list.toTypedArray() else null
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == 0
    }

    /**
     * A null array counts as not granted, while an empty array returns true because no check
     * fails.
     */
    fun hasAllPermissions(context: Context, permissions: Array<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false
            }
        }
        return true
    }

    /**
     * Opens this app's details screen in system settings; the activity receives the result with
     * requestCode.
     */
    fun openAppSettings(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(
            Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + activity.packageName)
            ),
            requestCode
        )
    }

    /**
     * True if the system would show a rationale for at least one of the permissions; a null or
     * empty array gives false.
     */
    fun shouldShowRationale(activity: Activity, permissions: Array<String>?): Boolean {
        return if (permissions == null) {
            false
        } else {
            permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        }
    }

    /**
     * Same test, made through the fragment; there is no null case here.
     */
    fun shouldShowRationaleInFragment(fragment: Fragment, permissions: Array<String>): Boolean {
        return permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
    }

    /**
     * After a refusal: when the system will not ask again (no rationale), the explanation dialog
     * offers the app's settings instead.
     */
    fun onPermissionsDenied(activity: androidx.fragment.app.FragmentActivity, permissions: Array<String>) {
        // If no permission needs a rationale, including when the array is empty, the dialog is
        // shown.
        if (!shouldShowRationale(activity, permissions)) {
            showSampleDialog(activity.supportFragmentManager)
        }
    }

    /**
     * Each call shows a new ConfirmDialogFragment under the tag DialogSample.
     */
    fun showSampleDialog(fragmentManager: FragmentManager) {
        val dialogFragment = ConfirmDialogFragment()
        dialogFragment.show(fragmentManager, "DialogSample")
    }
}

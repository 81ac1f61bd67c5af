/*
 * Shows whether the app's media permissions are held and can send the user to the app settings.
 * updatePermissionState labels and colours tvState from mediaPermissions, while the switch
 * reflects only mediaVideoPermission. Both are refreshed in onCreate, in onResume, and after a
 * granted result for request code 103. requestPermission, from PermissionDialogListener, opens the
 * app settings with request code 100.
 */
package com.seltavia.aitranslator.ui.features.permission

import app.ads.AdManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui.BaseActivity
import click.ActivityClickHandler
import app.common.ViewActionDispatcher
import com.seltavia.aitranslator.R
import app.binding.ActivityPermissionBinding
import dialog.PermissionDialogListener
import insets.InsetsListener
import app.ocr.PermissionUtils
import util.ViewUtils

class PermissionActivity : BaseActivity(), PermissionDialogListener {
    private lateinit var binding: ActivityPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), InsetsListener(this, 4))



        updatePermissionState()

        // The switch tracks only the video permission, separately from the label, so the two can
        // differ.
        val result = PermissionUtils.hasAllPermissions(this, arrayOf(PermissionUtils.mediaVideoPermission))
        binding.switchPermission.setChecked(result)
        ViewUtils.setOnClick(
            ViewActionDispatcher(11, binding, this),
            binding.btnStatePermission
        )

        ViewUtils.setOnClick(
            ActivityClickHandler(this, 10),
            binding.tvGo
        )
    }

    private fun updatePermissionState() {
        // Every permission in mediaPermissions must be held for the green granted label. If any
        // one is missing, the label shows denied in dark blue.
        if (PermissionUtils.hasAllPermissions(this, PermissionUtils.mediaPermissions)) {
            val color = ContextCompat.getColor(this, R.color.success_green)
            binding.tvState.setTextColor(color)

            binding.tvState.setText(
                getString(R.string.state_permission_granted)
            )
        } else {
            val color = ContextCompat.getColor(this, R.color.dark_blue)
            binding.tvState.setTextColor(color)

            binding.tvState.setText(
                getString(R.string.state_permission_denied)
            )
        }
    }

    override fun requestPermission() {
        PermissionUtils.openAppSettings(this, 100)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 103 is handled here; results for other codes are ignored.
        when (requestCode) {
            103 -> {
                // Starts false when the result array is empty, as it is when a request is
                // cancelled, so a cancelled request counts as denied. For results [GRANTED,
                // DENIED] the loop sets false at the second entry and stops.
                var allGranted = grantResults.isNotEmpty()
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false
                        break
                    }
                }

                if (allGranted) {
                    updatePermissionState()

                    val result = PermissionUtils.hasAllPermissions(
                        this,
                        arrayOf(PermissionUtils.mediaVideoPermission)
                    )
                    binding.switchPermission.setChecked(result)
                } else {
                    // Denial handling is left to PermissionUtils, which receives the full media
                    // permission set.
                    PermissionUtils.onPermissionsDenied(this, PermissionUtils.mediaPermissions)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // A grant made in the app's settings shows when the user comes back.
        updatePermissionState()
        // Resyncs the switch as well as the label, since either permission state may have changed
        // while the app was away.
        binding.switchPermission.setChecked(PermissionUtils.hasAllPermissions(this, arrayOf(PermissionUtils.mediaVideoPermission)))

        // Requested on every resume with this screen's own ad unit id.
        AdManager.loadNativeAdWithDefaults(
            this, binding.myTemplate,
            R.string.ad_native_permission_id
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}

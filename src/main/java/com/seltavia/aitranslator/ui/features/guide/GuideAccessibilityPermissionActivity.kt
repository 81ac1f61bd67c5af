/*
 * Shows a one-screen accessibility guide and closes itself either when Go is tapped or as soon as
 * it stops being visible.
 */
package com.seltavia.aitranslator.ui.features.guide

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.common.ViewBindingProperty
import app.common.click
import com.seltavia.aitranslator.R
import app.binding.ActivityGuideAccessibilityPermissionBinding

class GuideAccessibilityPermissionActivity : AppCompatActivity() {
    val binding by ViewBindingProperty(this, ActivityGuideAccessibilityPermissionBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.tvGo.click { finish() }

    }

    override fun onStop() {
        super.onStop()
        // Finishing in onStop means the guide is gone, not waiting underneath, when the user comes
        // back from any other screen.
        finish()
    }
}

/*
 * Hosts the home tabs in a ViewPager2 that only moves by code: indicator clicks, the back key or a
 * BackToHomeEvent. tabItems supplies each tab's fragment, title and indicator view, and the
 * page-change listener gets the titles and indicators. onStart checks the notification permission,
 * then starts ScreenOnService if it is granted or asks for it if not; onResume and the permission
 * result both start the service once it becomes granted. Each resume also loads a native ad into
 * one of two templates, chosen by the current page.
 */
package com.seltavia.aitranslator.ui.features.home

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.AdManager
import app.ads.CollapsibleAdListener
import app.ads.startActivityWithAd
import app.billing.AdUtils
import app.common.ViewBindingProperty
import app.common.click
import app.dialog2.ConfirmDialogListener
import app.dialog2.OverlayPermissionListener
import app.events.BackToHomeEvent
import app.ui.BaseActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.seltavia.aitranslator.R
import app.binding.ActivityHomeBinding
import com.seltavia.aitranslator.service.ScreenOnService
import com.seltavia.aitranslator.ui.features.image_translate.ImageCaptureActivity
import com.seltavia.aitranslator.ui.features.premium.PremiumActivity
import app.ui.intro.IntroPagerAdapter
import ui.home.ClickHandler
import com.seltavia.aitranslator.ui.features.settings.SettingsActivity
import com.lutech.ads.nativead.TemplateViewCollapse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseActivity(), ConfirmDialogListener {

    val binding by ViewBindingProperty(this, ActivityHomeBinding::inflate)
    /**
     * Triples of fragment, title and indicator view, built once on first use.
     */
    private val tabItems by lazy { getNavItems(this) }
    /**
     * Last seen notification-permission state; onStart sets it and onResume compares against it to
     * spot a grant.
     */
    var notificationsEnabled: Boolean = false

    /** The settings prompt's OK: the home page opens the app's details settings. */
    override fun openAppSettings() =
        supportFragmentManager.fragments.filterIsInstance<OverlayPermissionListener>().forEach { it.openAppSettings() }

    private fun startScreenOnService() {
        // A null or unexpected service lookup just skips starting the service.
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return

        // Check if the service is already running
        val isServiceRunning = manager.getRunningServices(Int.MAX_VALUE).any { service ->
            service.service.className == ScreenOnService::class.java.name
        }

        if (isServiceRunning) {
            return // Exit if the service is already running
        }

        // Start the service if it's not already running
        val serviceIntent = Intent(this, ScreenOnService::class.java)
        // From API 26 the service is started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

        }
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
        }

        enableEdgeToEdge()
        setContentView(binding.root)

        val navBar = binding.navBar

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        navBar.homeTab.isSelected = true
        val fragments = tabItems.map { it.first }
        val titles = tabItems.map { it.second }
        val indicators = tabItems.map { it.third }

        binding.viewPager.adapter = IntroPagerAdapter(this, fragments)
        // The limit is one less than the tab count, so every page stays built; with four tabs it
        // is 3.
        binding.viewPager.offscreenPageLimit = fragments.size - 1

        // Swiping is off, so the page only changes through the calls set up below.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(TabPageChangeListener(this, titles, indicators))
        // Each indicator's click handler gets the index of its tab.
        indicators.forEachIndexed { idx, layout ->
            layout.setOnClickListener(ClickHandler(this, idx, 0))
        }

        onBackPressedDispatcher.addCallback(this, true) {
            // Back from any other tab returns to the first tab without animation; only on the
            // first tab is HomeActionHandler invoked.
            if (binding.viewPager.currentItem != 0) {
                binding.viewPager.setCurrentItem(0, false)
            } else {
                ui.home.HomeActionHandler(this@HomeActivity, 0).invoke(null)
            }
        }

        binding.toolbar.ivSettings.click {
            startActivity(Intent(this@HomeActivity, SettingsActivity::class.java))
        }
        binding.toolbar.ivPremium.click {
            startActivity(PremiumActivity.newIntent(this))
        }
    }

    override fun onDestroy() {
        // Pairs with the register in onStart; unregistering here, not in onStop, keeps events
        // arriving while the activity is stopped.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavigateTabHome(event: BackToHomeEvent) {
            // Delivered on the main thread, so the page change is made directly.
            binding.viewPager.setCurrentItem(0, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
        deviceId: Int
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId)

        // 111 is the request code used for the notification permission in onStart.
        if (requestCode == 111){

            // grantResults is empty when the request is cancelled, so both checks are needed
            // before reading the first result.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScreenOnService()
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // Page 1 uses the plain myTemplate slot; every other page gets the collapsible template.
        if (binding.viewPager.currentItem != 1) {
            val myTemplate: TemplateViewCollapse = binding.myTemplateCollapse
            // Premium users and a disabled native flag get no ad: the shared ad is cleared and the
            // template is hidden.
            if (AdManager.isNativeEnabled && !AdUtils.isPremium()) {
                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
                myTemplate.setTemplateType(R.layout.fragment_my_templaete)
                myTemplate.e?.resetLoader()
                myTemplate.d?.resetLoader()
                myTemplate.h?.resetLoader()
                myTemplate.j?.resetLoader()
                myTemplate.i?.removeAllViews()
                myTemplate.k?.run {
                    visibility = View.VISIBLE
                    resetLoader()
                }

                val adLoader = AdLoader.Builder(
                    this,
                    this.getString(R.string.native_ads)
                )
                    .forNativeAd { ad ->
                        AdManager.nativeAd = ad
                        // The loaded ad is kept in AdManager.nativeAd as well as shown in the
                        // collapsible template.
                        myTemplate.setNativeAd(ad, this)
                    }
                    .withAdListener(CollapsibleAdListener(myTemplate, this))
                    .withNativeAdOptions(adOptions)
                    .build()

                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                AdManager.nativeAd = null
                myTemplate.visibility = View.GONE
            }

            binding.myTemplateCollapse.setOnCloseAdsClickListener {

            }
        } else {
            AdManager.loadNativeAdWithDefaults(
                this,
                binding.myTemplate,
                R.string.native_ads
            )
        }
        val enabled = ContextCompat.checkSelfPermission(
            this@HomeActivity,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        // Example: onStart sees the permission denied and asks for it; when the user grants it and
        // the screen resumes, enabled is true against a stored false, so the service starts here.
        if (enabled != notificationsEnabled) {
            this.notificationsEnabled = enabled
            if (enabled) {
                startScreenOnService()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Recomputed on each start so a change made while the app was away is picked up.
        notificationsEnabled = ContextCompat.checkSelfPermission(
            this@HomeActivity,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (notificationsEnabled) {
            startScreenOnService()
        } else {
            // The answer comes back in onRequestPermissionsResult under request code 111.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 111)
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps repeated starts from registering twice, which EventBus
            // rejects.
            EventBus.getDefault().register(this)
        }
    }

    companion object
}

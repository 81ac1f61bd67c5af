/*
 * Walks the first-launch route, which depends on the PREF_IS_FIRST_OPEN preference. With the flag
 * removed, splash leads to language, intro, permission and then home, and the flag ends stored as
 * false. With the flag false, splash goes straight to home. Each step takes the intent the
 * previous screen started and opens it as a real activity.
 */
package com.seltavia.aitranslator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.CameraPermissionPrefs
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import com.seltavia.aitranslator.ui.features.intro.IntroActivity
import com.seltavia.aitranslator.ui.features.language.LanguageActivity
import com.seltavia.aitranslator.ui.features.permission.PermissionActivity
import com.seltavia.aitranslator.ui.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().visible().get().also { idle() }
    }

    /**
     * A single drain of the main looper is used here; these screens have no background loading to
     * wait for.
     */
    private fun idle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    private fun next(expected: Class<*>): Intent {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    /** Taps a view as a user does, more than the half second apart that the app's single-click guard asks. */
    private fun tap(activity: Activity, id: String) {
        Thread.sleep(600)
        activity.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName)).performClick()
        idle()
    }

    @Test
    fun firstOpenWalksFromSplashThroughLanguageIntroAndPermissionToHome() {
        // The key is removed so that its default applies and the splash screen takes the
        // first-open route.
        CameraPermissionPrefs.sharedPreferences.edit().remove("PREF_IS_FIRST_OPEN").commit()
        open(Intent(app, SplashActivity::class.java))
        val language = open(next(LanguageActivity::class.java))
        val list = language.findViewById<RecyclerView>(language.resources.getIdentifier("themeRcv", "id", app.packageName))
        // Row 1 is clicked directly, without the guard delay, because it is the first click on
        // this screen; the save tap that follows waits.
        list.getChildAt(1).performClick()
        idle()
        tap(language, "ivSave")
        val intro = open(next(IntroActivity::class.java))
        // Three Next taps pass the three intro pages; the last one leaves for the permission
        // screen.
        repeat(3) { tap(intro, "tvNext") }
        val permission = open(next(PermissionActivity::class.java))
        tap(permission, "tvGo")
        next(HomeActivity::class.java)
        // A fresh read of the app_name preferences file checks that the flag was written as false;
        // with the default true, a missing key would also fail.
        assertFalse(app.getSharedPreferences("app_name", Context.MODE_PRIVATE).getBoolean("PREF_IS_FIRST_OPEN", true))
    }

    @Test
    fun nextStartGoesStraightToHome() {
        CameraPermissionPrefs.sharedPreferences.edit().putBoolean("PREF_IS_FIRST_OPEN", false).commit()
        open(Intent(app, SplashActivity::class.java))
        next(HomeActivity::class.java)
    }
}

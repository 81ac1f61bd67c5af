/*
 * Robolectric tests of the screens beyond the first-launch walk: settings and language change,
 * intro, permission states, home tabs and prompts, sharing, about and help, feedback mail, premium
 * purchase and the rating prompt. Here open returns the ActivityController, so tests can pause,
 * resume or recreate a screen and then fetch the new instance. next skips started intents that
 * have no component unless they are choosers, and returns null when none is left, so
 * assertNull(next()) means no app screen opened. Global objects such as AdUtils and the
 * preferences live for the whole JVM, so tests that change them restore them in finally blocks.
 */
package com.seltavia.aitranslator

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.billing.AdUtils
import app.dialog2.ConfirmDialogFragment
import app.dialog2.ExitAppDialog
import app.dialog2.RatingDialogFragment
import app.events.BackToHomeEvent
import app.ocr.PermissionUtils
import app.prefs.AppPreferences
import com.seltavia.aitranslator.service.ScreenOnService
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import com.seltavia.aitranslator.ui.features.intro.IntroActivity
import com.seltavia.aitranslator.ui.features.language.LanguageActivity
import com.seltavia.aitranslator.ui.features.permission.PermissionActivity
import com.seltavia.aitranslator.ui.features.premium.PremiumActivity
import com.seltavia.aitranslator.ui.features.settings.AboutActivity
import com.seltavia.aitranslator.ui.features.settings.HelpActivity
import com.seltavia.aitranslator.ui.features.settings.SettingsActivity
import com.seltavia.aitranslator.ui.features.translate_history.mix.MixHistoryActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The shell jobs (A-shell.md §1) past the first-open walk: each screen opened, tapped, and its result checked. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This preferences file is named after the package; it holds the language code, its change
     * time and the rating keys read below.
     */
    private val appPrefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /**
     * The controller, not the activity, is returned so lifecycle steps can be driven after
     * opening.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)) =
        Robolectric.buildActivity(type, intent).setup().visible().also { idle() }

    private fun idle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    /**
     * The view type is inferred at each call, so a wrong type throws ClassCastException when the
     * view is used.
     */
    private fun <T : View> Activity.view(id: String): T = findViewById(resources.getIdentifier(id, "id", packageName))

    private fun tap(activity: Activity, id: String) = tap(activity.view(id))

    private fun tap(view: View) {
        Thread.sleep(600)
        assertTrue("no size to tap: $view", view.width > 0 && view.height > 0)
        view.performClick()
        idle()
    }

    /** The next started screen of the app (system requests such as permission prompts are passed over). */
    private fun next(): Intent? {
        while (true) {
            // Intents are popped until one has a component or is a chooser. Intents that carry
            // only an action, such as a settings request, are consumed and dropped, and an empty
            // queue returns null.
            val intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.component != null || intent.action == Intent.ACTION_CHOOSER) return intent
        }
    }

    private fun next(expected: Class<*>): Intent = next()!!.also { assertEquals(expected.name, it.component!!.className) }

    /**
     * The chooser's EXTRA_INTENT holds the real request, which is unwrapped for checking.
     */
    private fun chooserTarget(): Intent = next()!!.let {
        assertEquals(Intent.ACTION_CHOOSER, it.action)
        @Suppress("DEPRECATION")
        it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    @Test // J3 + J15
    fun languageSavedFromSettingsIsStoredAndOpenScreensRecreateInIt() {
        val settings = open(SettingsActivity::class.java)
        // Opened from settings, the language screen shows its back button, and Save stores the
        // picked code and finishes without going on to the intro.
        tap(settings.get(), "tvLanguage")
        val intent = next(LanguageActivity::class.java)
        val language = open(LanguageActivity::class.java, intent).get()
        assertEquals(View.VISIBLE, language.view<View>("ivBack").visibility)
        tap(language.view<RecyclerView>("themeRcv").getChildAt(1))
        tap(language, "ivSave")
        assertEquals("es", appPrefs.getString("LANGUAGE_CODE", null))
        // The change time must be no earlier than the settings screen's startTime. The -1 default
        // makes a missing key fail.
        assertTrue(appPrefs.getLong("LANGUAGE_CHANGES", -1) >= settings.get().startTime)
        assertTrue(language.isFinishing)
        assertNull(next()) // from Settings, Save does not go on to the intro
        val old = settings.get()
        // Resuming after a newer language change makes settings recreate, so get() returns a new
        // instance that runs in the saved locale.
        settings.pause().resume()
        idle()
        assertNotSame(old, settings.get())
        assertEquals("es", settings.get().resources.configuration.locales[0].language)
    }

    @Test // J4
    fun introButtonReadsNextUntilTheLastPageThenContinue() {
        val intro = open(IntroActivity::class.java).get()
        assertEquals(intro.getString(R.string.Next), intro.view<TextView>("tvNext").text.toString())
        // Two taps reach the last of three pages, where the button reads Continue.
        repeat(2) { tap(intro, "tvNext") }
        assertEquals(intro.getString(R.string.Continue), intro.view<TextView>("tvNext").text.toString())
    }

    @Test // J5
    fun permissionLabelAndSwitchFollowTheMediaGrant() {
        val permission = open(PermissionActivity::class.java).get()
        val state = permission.view<TextView>("tvState")
        assertEquals(permission.getString(R.string.state_permission_denied), state.text.toString())
        tap(permission, "btnStatePermission")
        val request = shadowOf(permission).lastRequestedPermission
        // The permission screen requests with code 103, and its result is fed back with the same
        // code.
        assertEquals(103, request.requestCode)
        // The grant is made on the shadow first, so that checks made in the callback see it.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        permission.onRequestPermissionsResult(103, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(permission.getString(R.string.state_permission_granted), state.text.toString())
        assertEquals(ContextCompat.getColor(permission, R.color.success_green), state.currentTextColor)
        assertTrue(permission.view<CompoundButton>("switchPermission").isChecked)
        // The grant must also satisfy the app's own check across all media permissions.
        assertTrue(PermissionUtils.hasAllPermissions(permission, PermissionUtils.mediaPermissions))

        // Refused for good: the prompt's OK opens the app's settings, and a grant made there shows on return.
        shadowOf(app).denyPermissions(*request.requestedPermissions)
        // A new screen is opened after the denial so it starts from the refused state.
        val again = open(PermissionActivity::class.java)
        tap(again.get(), "btnStatePermission")
        again.get().onRequestPermissionsResult(103, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        // After a refusal, the ConfirmDialogFragment tagged DialogSample appears, and its OK opens
        // the app's details settings.
        tap((again.get().supportFragmentManager.findFragmentByTag("DialogSample") as ConfirmDialogFragment).binding.tvOk)
        // nextStartedActivity is read directly, because next() would drop this intent, which has
        // an action but no component. The sequence ends at the first null.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Pausing and resuming makes the screen re-check the grant made in settings.
        again.pause().resume()
        assertEquals(permission.getString(R.string.state_permission_granted), again.get().view<TextView>("tvState").text.toString())
        assertTrue(again.get().view<CompoundButton>("switchPermission").isChecked)
    }

    @Test // J6 + J7 + J13
    fun homeTabsLabelsSwapAndButtonsOpenTheirScreens() {
        val home = open(HomeActivity::class.java).get()
        // The discover tab is page 3. Back from any page but 0 returns to page 0, and posting
        // BackToHomeEvent on EventBus does the same.
        val pager = home.view<ViewPager2>("viewPager")
        assertTrue(home.view<View>("homeTab").isSelected)
        tap(home, "discoverTab")
        assertEquals(3, pager.currentItem)
        assertTrue(home.view<View>("discoverTab").isSelected)
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, pager.currentItem)
        tap(home, "discoverTab")
        EventBus.getDefault().post(BackToHomeEvent)
        idle()
        assertEquals(0, pager.currentItem)

        // Each language box is an include that has its own tvLanguage, so the lookup is scoped to
        // the box.
        fun label(box: String) = home.view<View>(box).findViewById<TextView>(R.id.tvLanguage).text.toString()
        // The default pair is English to Vietnamese; ivReverse swaps the two labels.
        assertEquals(listOf("English", "Vietnamese"), listOf(label("layoutSource"), label("layoutTarget")))
        tap(home, "ivReverse")
        assertEquals(listOf("Vietnamese", "English"), listOf(label("layoutSource"), label("layoutTarget")))

        tap(home, "tvHintTranslate") // through the ad gate: the stand-in shows no ad, the screen opens at once
        next(TranslatorActivity::class.java)
        tap(home, "ivSettings")
        next(SettingsActivity::class.java)
        tap(home, "ivPremium")
        next(PremiumActivity::class.java)

        // The notification grant (111) starts the screen-on service and opens no camera.
        home.onRequestPermissionsResult(111, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_GRANTED), 0)
        assertNull(next())
        // Starting the service is the only result of that grant, which next() confirmed by finding
        // no started screen.
        assertEquals(ScreenOnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        home.onBackPressedDispatcher.onBackPressed() // on tab 0, back asks before leaving
        idle()
        val exit = ShadowDialog.getLatestDialog() as ExitAppDialog
        // The dialog is showing, and home stays open until tvExit is tapped.
        assertFalse(home.isFinishing)
        tap(exit.findViewById<View>(R.id.tvExit))
        assertTrue(home.isFinishing)
    }

    @Test
    fun homeCameraRefusedForGoodThePromptOkOpensTheAppSettings() {
        // The camera feature is declared present, so the camera button goes on to request the
        // permission.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val home = open(HomeActivity::class.java).get()
        tap(home, "ivCamera")
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The refusal is fed back with the request's own code, so the next tap takes the refused
        // path.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        tap(home, "ivCamera") // refused, and the system asks no more: the prompt offers the settings
        tap((home.supportFragmentManager.findFragmentByTag("DialogSample") as ConfirmDialogFragment).binding.tvOk)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this package's details through a package: data URI.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test // J8 + J13
    fun settingsSharesThePlayUrlAndOpensItsScreens() {
        val settings = open(SettingsActivity::class.java).get()
        tap(settings, "tvShareApp")
        // Share goes through a chooser around ACTION_SEND, whose text is the store page address
        // carrying this package name.
        val share = chooserTarget()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("http://play.google.com/store/apps/details?id=${app.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        tap(settings, "tvHistory")
        next(MixHistoryActivity::class.java)
        tap(settings, "tvFeedback")
        next(FeedbackActivity::class.java)
        // The premium icon sits inside the toolbar include, so it is found under the toolbar.
        tap(settings.view<View>("toolbar").findViewById<View>(R.id.ivPremium))
        next(PremiumActivity::class.java)
    }

    @Test // J9 + J10
    fun aboutShowsTheVersionAndHelpItsFiveRows() {
        val about = open(AboutActivity::class.java).get()
        // The version text is a format string, referenced by its raw id, filled with "1.0".
        assertEquals(about.getString(2131887082, "1.0"), about.view<TextView>("tvVersion").text.toString())

        val help = open(HelpActivity::class.java).get()
        val rows = listOf("itemHelpHowToWork", "itemHelpLearn", "itemHelpTranslate", "itemHelpAnnotations", "itemHelpTextToSpeech")
        // Every one of the five rows must fill both of its labels; the row name serves as the
        // failure message.
        for (row in rows) for (label in listOf(R.id.labelOne, R.id.labelTwo))
            assertTrue(row, help.view<View>(row).findViewById<TextView>(label).text.isNotBlank())
        assertEquals(help.getString(2131886348), help.view<View>(rows[0]).findViewById<TextView>(R.id.labelOne).text.toString())
        // The back icon goes through the ad gate, and with no ad shown the screen finishes.
        tap(help.view<View>("toolbar").findViewById<View>(R.id.ivBack)) // back through the ad gate finishes
        assertTrue(help.isFinishing)
    }

    @Test // J11
    fun feedbackSendsOnlyOnceATopicIsTickedAndTheSpecificTopicHasText() {
        val feedback = open(FeedbackActivity::class.java).get()
        val topics = feedback.view<RecyclerView>("rvLanguages")
        val send = feedback.view<TextView>("btnSend")
        // With no topic ticked, Send starts nothing.
        tap(send)
        assertNull(next())
        tap(topics.getChildAt(5)) // "specific thing" wants text as well
        // Send's selected state shows whether the form can be sent: topic 5 needs text, so it
        // stays unselected until text is entered.
        assertFalse(send.isSelected)
        feedback.view<EditText>("etFeedback").setText("hi")
        assertTrue(send.isSelected)
        // Topic 0 is ticked as well, and the subject is later expected to be topic 0's string.
        tap(topics.getChildAt(0))
        tap(feedback, "btnPickPicture")
        val picture = Uri.parse("content://media/picker/0/1")
        // The picker's own started intent is answered with RESULT_OK and a picture URI, the way
        // the system would return it.
        shadowOf(feedback).receiveResult(shadowOf(feedback).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        idle()
        tap(send)
        val mail = chooserTarget()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // The mailto: selector limits the chooser to mail apps, while ACTION_SEND_MULTIPLE carries
        // the attached picture list.
        assertEquals("mailto:", mail.selector!!.dataString)
        @Suppress("DEPRECATION")
        assertEquals(listOf(picture), mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals(feedback.getString(R.string.feedback_topic_content_accuracy), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("hi", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(feedback.isFinishing)
    }

    @Test // J12
    fun premiumKeepsTheChosenPlanAndFinishesOnlyOnACompletedPurchase() {
        assertFalse(AdUtils.isPremium())
        val premium = open(PremiumActivity::class.java)
        tap(premium.get(), "card_monthly")
        // The screen is recreated so the test can check that the monthly choice survives in saved
        // state.
        premium.recreate()
        idle()
        val screen = premium.get()
        assertEquals(listOf(false, true, false), listOf("card_weekly", "card_monthly", "card_yearly").map { screen.view<View>(it).isSelected })
        tap(screen, "tv_continue")
        // Continue only records the pending product id; the screen stays open and not premium
        // until a purchase completes.
        assertEquals("translator_sub_month", AdUtils.pendingProductId)
        assertFalse(screen.isFinishing)
        assertFalse(AdUtils.isPremium())
        try {
            AdUtils.completePurchase()
            assertTrue(screen.isFinishing)
            assertTrue(AdUtils.isPremium())
        } finally { // the stand-in is one object for the whole JVM: later tests start unpaid again
            // The private isActive field is cleared by reflection, so AdUtils reports not premium
            // again.
            AdUtils::class.java.getDeclaredField("isActive").apply { isAccessible = true }.setBoolean(AdUtils, false)
        }
    }

    @Test // J14
    fun ratingPromptComesAfterThreeDaysUnlessRated() {
        // Four days ago in milliseconds: 4 × 24 × 3600 × 1000 = 345,600,000 ms before now, more
        // than the three-day threshold.
        val fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L
        AppPreferences.sharedPreferences.edit().putLong("first_used_time", fourDaysAgo).commit()
        try {
            appPrefs.edit().putLong("KEY_LAST_TIME_SHOW_RATING", fourDaysAgo).commit()
            val screen = open(SettingsActivity::class.java).get() as AppCompatActivity
            val shown = screen.supportFragmentManager.fragments.any { it is RatingDialogFragment }
            // One draw in ten: above 7 only the time is saved, otherwise the dialog shows.
            assertTrue(shown || appPrefs.getLong("KEY_LAST_TIME_SHOW_RATING", 0) > fourDaysAgo)

            // With KEY_IS_RATING true, no dialog shows and the last-shown time stays unchanged.
            appPrefs.edit().putLong("KEY_LAST_TIME_SHOW_RATING", fourDaysAgo).putBoolean("KEY_IS_RATING", true).commit()
            val rated = open(SettingsActivity::class.java).get() as AppCompatActivity
            assertFalse(rated.supportFragmentManager.fragments.any { it is RatingDialogFragment })
            assertEquals(fourDaysAgo, appPrefs.getLong("KEY_LAST_TIME_SHOW_RATING", 0))
        } finally {
            // first_used_time is reset to now so later tests in this JVM do not start past the
            // three-day mark.
            AppPreferences.sharedPreferences.edit().putLong("first_used_time", System.currentTimeMillis()).commit()
        }
    }
}

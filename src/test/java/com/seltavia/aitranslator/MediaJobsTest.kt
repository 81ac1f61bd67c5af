/*
 * Robolectric tests that drive the media screens: the pet translator and its result, the pet sound
 * and body-language boards, the baby-cry flow, the video and audio pickers, the screen-on service
 * notification and the home exit and overlay prompts. Each test opens a real activity, taps its
 * views and checks what is shown, which sound its SoundPool played, or which activity it started.
 * The helpers work as one chain. open builds, resumes and shows the activity and then drains the
 * looper, tap waits past the click guard and clicks a laid-out view, and next pops the following
 * started intent and checks its class. Started intents queue on the application shadow, so each
 * test must consume them in the order the screens launch them.
 */
package com.seltavia.aitranslator

import app.prefs.AppPreferences
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.media.SoundPool
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio.ui.AudioItemViewHolder
import app.belmeren.BelmeRenData
import app.belmeren.BelmeRenFragment
import app.dialog2.ExitAppDialog
import app.dialog2.OverlayPermissionDialog
import app.dialog2.RecordVoiceDialogFragment
import app.model.SoundItem
import app.seltevia.SelteViaFragment
import app.valtenix.ui.PetType
import app.valtenix.ui.TranslateFragment
import catalog.BodyLanguageData
import com.seltavia.aitranslator.receiver.ScreenOnReceiver
import com.seltavia.aitranslator.service.ScreenOnService
import com.seltavia.aitranslator.ui.features.cry_translate.CryTranslateActivity
import com.seltavia.aitranslator.ui.features.get_audio.AudiosActivity
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import com.seltavia.aitranslator.ui.features.pet_translate.ValteNixActivity
import com.seltavia.aitranslator.ui.features.result_translate.ResultBabyTranslateActivity
import com.seltavia.aitranslator.ui.features.result_translate.ResultValteNixActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import com.seltavia.aitranslator.ui.features.video.VideoActivity
import com.seltavia.aitranslator.ui.features.word_lock.WordLockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Device media as MediaStore answers it: two videos and two audio files. */
class FakeMediaStore : ContentProvider() {
    /**
     * Returning true reports the provider as ready, so queries are routed to it.
     */
    override fun onCreate() = true
    /**
     * The selection, its arguments and the sort order are ignored, so every query for any URI gets
     * the same two rows.
     */
    override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        MatrixCursor(projection).apply {
            // Any path containing "video" gives mp4 file paths; every other path, such as an audio
            // one, gives mp3. A URI with no path throws here.
            val kind = if (uri.path!!.contains("video")) "mp4" else "mp3"
            // Each row is built in a fixed order: id, name "clip<id>", path, two timestamps and a
            // 5000 duration. copyOf trims or null-pads that array to the projection's width, so
            // values fill columns by position, not by name. For example, a three-column projection
            // gets only id, name and path, and an eight-column one gets two trailing nulls. A null
            // projection fails.
            listOf(1L, 2L).forEach { id -> addRow(arrayOf<Any>(id, "clip$id", "/sdcard/clip$id.$kind", 1700000000L + id, 1700000000L + id, 5000L).copyOf(projection!!.size)) }
        }
    /**
     * Writes are no-ops: insert returns no URI, and delete and update report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    /**
     * The getter runs on every access, so each test sees the application Robolectric built for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Twice: a MediaStore read and the list diff that follows it each finish off the main thread. */
    private fun idle() = repeat(2) {
        // The sleep gives background work real time to finish before idleMainLooper runs the
        // main-thread tasks due within two seconds.
        Thread.sleep(150)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    /**
     * setup() runs create through resume, and visible() attaches the window so views are measured;
     * tap depends on that because it refuses views with no size.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().visible().get().also { idle() }

    private fun next(expected: Class<*>): Intent {
        // Taking the intent removes it from the queue. An empty queue or an intent without a
        // component fails here.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    /** Taps as a user does, more than the app's half-second click guard apart. */
    private fun tap(view: View) {
        // 600 ms is more than the half-second guard, so no tap is dropped as a double click.
        Thread.sleep(600)
        // Checking the size catches views that are gone or not laid out; performClick would still
        // fire on them, but a user could not tap them.
        assertTrue("no size to tap: $view", view.width > 0 && view.height > 0)
        view.performClick()
        idle()
    }

    /**
     * The id is found by name at run time, so a renamed layout id fails only when the test runs.
     */
    private fun tap(activity: Activity, id: String) =
        tap(activity.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName)))

    private fun text(view: View) = (view as TextView).text.toString()

    /** The SoundPool behind a screen's SoundPoolManager (its field `soundPoolManager`). */
    private fun soundPool(owner: Any): SoundPool {
        // getDeclaredField searches only the owner's own class, not its superclasses, and throws
        // if no field has that exact name.
        val field = owner.javaClass.getDeclaredField("soundPoolManager").apply { isAccessible = true }
        // The cast to SoundPool lets shadowOf return the shadow that records which resources were
        // played.
        return (field.get(owner) as app.store.dao.SoundPoolManager).soundPool as SoundPool
    }

    /**
     * single() fails when no fragment, or more than one, of that type is attached.
     */
    private inline fun <reified T> page(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Only bound, laid-out positions have a holder, so asking for an off-screen row fails on the
     * !!.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!

    @Test
    fun petTranslatorSwapsLabelsAndOpensThePetResultWhenRecordingEnds() {
        val pet = open(ValteNixActivity::class.java)
        val b = page<TranslateFragment>(pet).binding
        // The labels are captured before the swap so the test can check they trade places exactly.
        val (left, right) = text(b.tvCurrentLanguage) to text(b.tvTargetLanguage)
        tap(b.ivSwap)
        assertEquals(right to left, text(b.tvCurrentLanguage) to text(b.tvTargetLanguage))

        // The first mic tap starts recording: the animation shows and the title changes to a
        // string resource referenced by its raw id.
        tap(b.ivMicVoice)
        assertEquals(View.VISIBLE, b.lottieView.visibility)
        assertEquals(pet.getString(2131886717), text(b.tvResultTitle))
        // The second tap stops recording, hides the animation and launches the pet result.
        tap(b.ivMicVoice)
        assertEquals(View.GONE, b.lottieView.visibility)
        val result = next(ResultValteNixActivity::class.java)
        // After the swap, the started result carries CAT's name as its current language.
        assertEquals(PetType.CAT.name, result.getStringExtra("CURRENT_LANGUAGE"))
    }

    @Test
    fun petResultPlaysTheSoundOfTheOutcomeItShows() {
        val result = open(ResultValteNixActivity::class.java,
            ResultValteNixActivity.create(app, PetType.OTHER, PetType.DOG))
        // The shown outcome is matched back to the one dog body-language entry whose title text it
        // displays. single() fails unless exactly one entry matches, and that entry's sound is
        // then expected to have played.
        val shown = BodyLanguageData.languageDogList.single { result.getString(it.title) == text(result.binding.tvResult) }
        assertEquals(View.VISIBLE, result.binding.layoutResult.visibility)
        assertTrue(shadowOf(soundPool(result)).wasResourcePlayed(shown.soundRes))
    }

    /** Opens a pet page through its bottom-navigation item, shows dog, taps the first row. */
    private fun petPage(item: String): Pair<Any, RecyclerView> {
        val pet = open(ValteNixActivity::class.java)
        // Setting the selected item fires the navigation listener, which swaps in the page. The
        // last attached fragment is taken as that page, and its rvSounds list is looked up inside
        // its view.
        pet.binding.bottomNavigation.selectedItemId = pet.resources.getIdentifier(item, "id", pet.packageName)
        idle()
        return pet.supportFragmentManager.fragments.last().let { it to it.requireView().findViewById(pet.resources.getIdentifier("rvSounds", "id", pet.packageName)) }
    }

    private fun checkBoard(page: Any, list: RecyclerView, cat: List<SoundItem>, dog: List<SoundItem>) {
        val root = (page as androidx.fragment.app.Fragment).requireView()
        // Each board opens on the cat list, switches to the dog list on clDog, and plays the sound
        // of the tapped row. Row 1 is used, so the dog list needs at least two items.
        assertEquals(cat.size, list.adapter!!.itemCount)
        tap(root.findViewById(root.resources.getIdentifier("clDog", "id", app.packageName)))
        assertEquals(dog.size, list.adapter!!.itemCount)
        tap(row(list, 1).itemView)
        assertTrue(shadowOf(soundPool(page)).wasResourcePlayed(dog[1].soundRes))
    }

    @Test
    fun soundBoardPlaysTheChosenDogSound() {
        val (page, list) = petPage("navPetSounds")
        assertTrue(page is SelteViaFragment)
        checkBoard(page, list, BelmeRenData.catSounds, BelmeRenData.dogSounds)
    }

    @Test
    fun bodyLanguagePageListsPosesAndPlaysTheTappedOne() {
        val (page, list) = petPage("navPetBodyLanguage")
        assertTrue(page is BelmeRenFragment)
        checkBoard(page, list, BelmeRenData.catBodyLanguage, BelmeRenData.dogBodyLanguage)
    }

    @Test
    fun babyCryGetVoiceThenFinishShowsOneOfTheFiveOutcomes() {
        val cry = open(CryTranslateActivity::class.java)
        // Get Voice plays a sound, given by its raw resource id, and shows the recording dialog
        // under the tag looked up next.
        tap(cry.binding.clGetVoice)
        assertTrue(shadowOf(cry.soundPoolManager.soundPool as SoundPool).wasResourcePlayed(2131820581))
        val dialog = cry.supportFragmentManager.findFragmentByTag("DialogRecordBabyVoice") as RecordVoiceDialogFragment
        tap(dialog.binding.tvFinish)
        // The intent the app started is replayed into a real result activity, so it runs with the
        // extras the app built.
        val result = open(ResultBabyTranslateActivity::class.java, next(ResultBabyTranslateActivity::class.java))
        assertEquals(View.VISIBLE, result.binding.layoutResult.visibility)
        assertEquals(View.GONE, result.binding.layoutLoading.visibility)
        val outcomes = listOf(R.string.crying_pain, R.string.hungry, R.string.tired, R.string.happiness, R.string.sad).map { app.getString(it) }
        // The outcome is one of five strings, and any of them passes, so the test does not depend
        // on which one is chosen.
        assertTrue(text(result.binding.tvResult) in outcomes)
    }

    @Test
    fun babyCryUploadsAskForTheMediaPermissionThenOpenThePicker() {
        val cry = open(CryTranslateActivity::class.java)
        // Each upload button requests only its own media permission, and once that is granted it
        // opens its picker with TARGET_LANGUAGE set to BABY.
        listOf(
            Triple(cry.binding.tvUploadVideo, Manifest.permission.READ_MEDIA_VIDEO, VideoActivity::class.java),
            Triple(cry.binding.tvUploadRecord, Manifest.permission.READ_MEDIA_AUDIO, AudiosActivity::class.java),
        ).forEach { (button, permission, picker) ->
            tap(button)
            val request = shadowOf(cry).lastRequestedPermission
            assertEquals(listOf(permission), request.requestedPermissions.toList())
            shadowOf(app).grantPermissions(permission)
            // Robolectric does not answer the request itself. The shadow is granted first, so
            // later permission checks pass, and then the callback is called with the request's own
            // code.
            cry.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            idle()
            assertEquals("BABY", next(picker).getStringExtra("TARGET_LANGUAGE"))
        }
    }

    @Test
    fun videoPickerListsDeviceVideosWithASingleSelectionAndDoneCloses() {
        // The provider is registered under the media authority, so the picker's MediaStore queries
        // reach FakeMediaStore and list its two rows.
        Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media")
        val video = open(VideoActivity::class.java)
        val list = video.binding.rvVideos
        assertEquals(2, list.adapter!!.itemCount)
        // The lambda fetches the holder again on each call, so it reads the card as currently
        // bound after a tap rebinds rows.
        val card = { position: Int -> (row(list, position) as video.VideoViewHolder).binding.cvItem }
        tap(card(0))
        tap(card(1))
        // Tapping the second card clears the first, which shows that only one video can be
        // selected at a time.
        assertEquals(listOf(false, true), listOf(card(0).isSelected, card(1).isSelected))
        tap(video.binding.toolbar.tvDone)
        assertTrue(video.isFinishing)
    }

    @Test
    fun audioPickerAsksForAPickThenDoneOpensTheResultOfItsSide() {
        Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media")
        // Two cases run in turn: an empty current language with BABY leads to the baby result, and
        // CAT with OTHER leads to the pet result.
        listOf(
            ("" to "BABY") to ResultBabyTranslateActivity::class.java,
            ("CAT" to "OTHER") to ResultValteNixActivity::class.java,
        ).forEach { (languages, result) ->
            val audios = open(AudiosActivity::class.java, Intent(app, AudiosActivity::class.java)
                .putExtra("CURRENT_LANGUAGE", languages.first).putExtra("TARGET_LANGUAGE", languages.second))
            assertEquals(2, audios.binding.rvAudios.adapter!!.itemCount)
            // Done before any pick only shows the please-pick toast and starts nothing.
            tap(audios.binding.getTemplate.tvDone)
            assertEquals(app.getString(R.string.please_pick_audio), ShadowToast.getTextOfLatestToast())
            // Picking row 1 sets the adapter's selectedPosition to 1, after which Done starts the
            // result for that case.
            tap((row(audios.binding.rvAudios, 1) as AudioItemViewHolder).binding.clItemAudio)
            assertEquals(1, audios.audioAdapter.selectedPosition)
            tap(audios.binding.getTemplate.tvDone)
            next(result)
        }
    }

    @Test
    fun screenOnServicePostsItsForegroundNotificationWithFourActionsAndListensForScreenOn() {
        // The receiver's flag and the prefs object outlive one test in this JVM: start from "on", nothing showing.
        ScreenOnReceiver.isWordLockShowing = false
        AppPreferences.setWordLockScreen(true)
        // create() runs onCreate, which is expected to make the channel, go foreground with
        // notification 669966 and register the screen-on receiver.
        val service = Robolectric.buildService(ScreenOnService::class.java).create().get()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("notify_language_translate_lutech"))
        assertEquals(669966, shadowOf(service).lastForegroundNotificationId)
        // The notification's RemoteViews are inflated into a FrameLayout, then measured with
        // unspecified specs and laid out at their own size, so each icon has a nonzero size for
        // tap's check.
        val views = manager.getNotification(669966).contentView.apply(app, FrameLayout(app)).apply { measure(0, 0); layout(0, 0, measuredWidth, measuredHeight) }
        // The dialer and calendar icons are checked by intent action; the quiz and tools icons are
        // checked by the class of the screen they open.
        listOf("ivDialer" to Intent.ACTION_DIAL, "ivCalender" to Intent.ACTION_MAIN,
            "ivQuiz" to TranslatorActivity::class.java.name, "ivTools" to VocabularyExerciseActivity::class.java.name,
        ).forEach { (id, target) ->
            tap(views.findViewById<View>(app.resources.getIdentifier(id, "id", app.packageName)))
            val started = shadowOf(app).nextStartedActivity
            // An intent with no component falls back to its action, so one comparison covers both
            // kinds.
            assertEquals(target, started.component?.className ?: started.action)
        }
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ScreenOnReceiver && it.intentFilter.hasAction(Intent.ACTION_SCREEN_ON) })
        // With the preference on and no word lock showing, the screen-on broadcast makes the
        // receiver start the word-lock screen.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        next(WordLockActivity::class.java)
    }

    @Test
    fun homeBackShowsTheExitDialogAndWordLockCardAsksForOverlayPermission() {
        val home = open(HomeActivity::class.java)
        // The word-lock card opens the overlay-permission dialog, and its enable button sends the
        // user to the system overlay settings.
        tap(home, "cvWordLock")
        val overlay = page<OverlayPermissionDialog>(home)
        assertEquals(app.getString(R.string.turn_on), text(overlay.binding.tvEnable))
        tap(overlay.binding.tvEnable)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        // The dialog is dismissed and the looper drained so the fragment is removed before the
        // back press.
        overlay.dismiss()
        idle()

        // On home, back opens ExitAppDialog instead of finishing; the cast fails if the latest
        // dialog is anything else.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = ShadowDialog.getLatestDialog() as ExitAppDialog
        assertTrue(exit.isShowing)
        tap(exit.findViewById(app.resources.getIdentifier("tvExit", "id", app.packageName)))
        assertTrue(home.isFinishing)
    }
}

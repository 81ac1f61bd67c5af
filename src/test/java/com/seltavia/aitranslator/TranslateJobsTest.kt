/*
 * Runs user journeys through the app's screens under Robolectric against a local translation
 * server, which is started before each test and stopped after it. The helpers open activities from
 * a class or from an intent the app started. They tap views only after a 600 ms pause and only
 * when the view is laid out, and they poll with waitFor while HTTP and Room work on IO threads
 * posts back to the main looper. Each test then checks what a user would see or keep: edit texts,
 * the clipboard, toasts, dialogs, started intents and rows in the app's Room database. Started
 * intents are read from Robolectric's queue, and each read removes one.
 */
package com.seltavia.aitranslator

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.seltavia.aitranslator.app.TranslatorApplication
import com.seltavia.aitranslator.service.BubbleTranslateService
import com.seltavia.aitranslator.ui.features.conversation.activity.ConversationActivity
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.favorite.FavoriteActivity
import com.seltavia.aitranslator.ui.features.image_translate.CropImageActivity
import com.seltavia.aitranslator.ui.features.image_translate.ImageCaptureActivity
import com.seltavia.aitranslator.ui.features.image_translate.ImageTranslateActivity
import com.seltavia.aitranslator.ui.features.translate_history.TranslateHistoryActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import com.seltavia.aitranslator.ui.features.voice_translate.VoiceTranslateActivity
import app.translation.entity.TranslateHistoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import translation.LocalTranslateServer
import translation.translateBaseUrl
import translation.translateWithGoogle
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import androidx.core.content.FileProvider
import app.dialog2.BubblePermissionDialog
import com.canhub.cropper.CropImageView
import com.seltavia.aitranslator.ui.features.chat_translate.ChatTranslateActivity
import com.seltavia.aitranslator.ui.features.guide.GuideAccessibilityPermissionActivity
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale
import java.io.File
import util.AppUtils

@RunWith(RobolectricTestRunner::class)
class TranslateJobsTest {
    /**
     * Read on every use, so each test sees the application Robolectric built for it and that
     * application's database.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TranslatorApplication
    private val db get() = app.translateDatabase
    /**
     * Set in startServer before each test and stopped in stopServer after it.
     */
    private lateinit var server: LocalTranslateServer

    @Before
    fun startServer() {
        server = LocalTranslateServer.start()
        // translateBaseUrl is shared state, so setting it before each test also undoes any change
        // an earlier test made to it.
        translateBaseUrl = server.baseUrl
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Builds the activity through create, start, resume and visible, so its views are laid out and
     * tappable, then idles so that posted work runs.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent).setup().visible().get().also { idle() }

    /**
     * The class comes from the intent's component, so an intent without one fails at the !!.
     */
    private fun <A : Activity> open(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<A>, intent)
    }

    /**
     * Advances the main looper's clock by two seconds and runs every task due by then, including
     * delayed ones.
     */
    private fun idle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    /** Work on IO threads (HTTP, Room) ends on the main thread: idles until [done] holds, 10 s at most. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Each pass runs what is queued on the main looper, checks done, and sleeps 20 ms so
        // background threads can post. The first check that holds returns at once, and after 10 s
        // the test fails and names what it waited for.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun next(expected: Class<*>): Intent {
        // This removes the intent from the queue. A null or a different class fails the assertion
        // before anything is returned.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(expected.name, intent?.component?.className)
        return intent
    }

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** Taps a view as a user does, more than the half second apart that the app's single-click guard asks. */
    private fun tap(view: View) {
        Thread.sleep(600)
        // A view with no size, for example one that is gone or not laid out, fails here with its
        // name instead of taking a click no user could make.
        assertTrue("no size to tap: $view", view.width > 0 && view.height > 0)
        view.performClick()
        idle()
    }

    private fun tap(activity: Activity, name: String) = tap(activity.findViewById<View>(id(name)))

    /**
     * Unlike the screen walker's texts, this one keeps hidden views and blank strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun row(list: RecyclerView, text: String): View {
        // Measures and lays the list out 1080 by 20000 px, so rows are bound as children and can
        // be found by their text; when none matches, the error lists every text seen.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            ?: throw AssertionError("no row \"$text\" in ${(0 until list.childCount).flatMap { texts(list.getChildAt(it)) }}")
    }

    /** The bubble's accessibility service turned on in the system's settings. */
    private fun enableBubbleService() = Settings.Secure.putString(app.contentResolver,
        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/${BubbleTranslateService::class.java.name}")

    /**
     * Null when the clipboard holds no clip; otherwise the first item's text.
     */
    private fun clipboard() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * The first value the DAO's flow gives, which is the table as it stands now.
     */
    private fun history() = runBlocking { db.translateHistoryDao().getAll().first() }

    /**
     * The shape a speech recognizer returns: a one-item list under EXTRA_RESULTS.
     */
    private fun recognized(text: String) =
        Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text))

    private fun translate(text: String): TranslatorActivity {
        val translator = open(TranslatorActivity::class.java)
        translator.getBinding().edtSource.setText(text)
        // The tests rely on this tap to start the translation: they wait for edtTarget to fill
        // after it.
        tap(translator, "tvSaveLanguage")
        return translator
    }

    @Test
    fun textTranslatorShowsTheTranslationAndSavesItToHistory() {
        val translator = translate("hello")
        // The default pair is English to Vietnamese, as the saved row shows. Both waits poll
        // because the answer and the insert finish on other threads.
        waitFor("translation") { translator.getBinding().edtTarget.text.toString() == "xin chào" }
        waitFor("history row") { history().size == 1 }
        assertEquals(listOf("hello", "xin chào", "en", "vi"), history()[0].let {
            listOf(it.sourceText, it.targetText, it.sourceLanguage, it.targetLanguage)
        })
    }

    @Test
    fun translatorCopiesSwapsAndClears() {
        val translator = translate("cat")
        val b = translator.getBinding()
        waitFor("translation") { b.edtTarget.text.toString() == "con mèo" }
        tap(translator, "ivCopy")
        assertEquals("con mèo", clipboard())
        tap(translator, "ivReverse")
        // Swapping flips the stored languages from en and vi to vi and en and trades the texts
        // between the two fields.
        assertEquals(listOf("vi", "en"), listOf(AppUtils.getSourceLanguage(), AppUtils.getTargetLanguage()))
        assertEquals(listOf("con mèo", "cat"), listOf(b.edtSource.text.toString(), b.edtTarget.text.toString()))
        tap(translator, "ivClearText")
        assertEquals("", b.edtSource.text.toString())
        // Clearing empties the source and hides the whole translated group.
        assertEquals(View.GONE, b.groupTranslated.visibility)
    }

    @Test
    fun pickerSearchSavesThePickAndDownloadWaitsForPremiumOrTheAd() {
        val picker = open(DownloadModelActivity::class.java, DownloadModelActivity.createSourceModelIntent(app))
        // Both conditions are needed: loading has ended and the adapter has rows to search.
        waitFor("languages") { picker.binding.groupLoading.visibility == View.GONE && picker.languageAdapter.itemCount > 0 }
        // The partial query "fren" must still list French, and picking it stores fr as the source
        // language.
        picker.binding.edtSearch.setText("fren")
        idle()
        tap(row(picker.binding.rvLanguage, "French"))
        assertEquals("fr", AppUtils.getSourceLanguage())

        val german = TranslateRemoteModel.Builder("de").build()
        val downloaded = { RemoteModelManager.getInstance().isModelDownloaded(german).result }
        tap(row(picker.binding.rvLanguage, "German").findViewById<View>(0x7f090213))
        // For a user who is not premium, tvDownload opens a second dialog, and only its btnWatchAd
        // lets the German model download.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(id("tvDownload")))
        assertFalse("not premium: no download before the ad", downloaded())
        tap(ShadowDialog.getLatestDialog().findViewById<View>(id("btnWatchAd")))
        waitFor("download after the ad") { downloaded() }
        waitFor("success toast") { ShadowToast.getLatestToast() != null }
        // The toast's view must hold exactly one text, the label_added string.
        assertEquals(app.getString(R.string.label_added), texts(ShadowToast.getLatestToast().view!!).single())
    }

    @Test
    fun voiceTranslateTranslatesTheRecognizedSpeech() {
        val voice = open(VoiceTranslateActivity::class.java)
        tap(voice, "ivBgMicVoice")
        val request = shadowOf(voice).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        // The recognizer is asked for the current source language, en by default.
        assertEquals("en", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // The result arrives as if the speech engine had heard "thank you". The voice screen then
        // starts the translator, which is opened from that intent and must show cảm ơn.
        shadowOf(voice).receiveResult(request, Activity.RESULT_OK, recognized("thank you"))
        idle()
        val translator = open<TranslatorActivity>(next(TranslatorActivity::class.java))
        waitFor("translation") { translator.getBinding().edtTarget.text.toString() == "cảm ơn" }

        val labels = { texts(voice.binding.tvFirst) + texts(voice.binding.tvSecond) }
        val before = labels()
        tap(voice, "ivReverse")
        // Swapping reverses the order of the two language labels.
        assertEquals(before.reversed(), labels())
        tap(voice, "tvFirst")
        // Tapping the first label opens the model picker, which next checks and removes from the
        // queue.
        next(DownloadModelActivity::class.java)
    }

    @Test
    fun conversationTranslatesOneSideSavesItAndReopensByItsId() {
        val conversation = open(ConversationActivity::class.java)
        tap(conversation, "microphoneMe")
        val request = shadowOf(conversation).nextStartedActivityForResult.intent
        shadowOf(conversation).receiveResult(request, Activity.RESULT_OK, recognized("good morning"))
        // Reads the current list of saved conversation messages. waitFor polls it because the
        // insert runs after the translation returns.
        val saved = { runBlocking { db.conversationHistoryDao().observeHistoryEntity().first() } }
        waitFor("saved message") { saved().isNotEmpty() }
        val message = saved().single()
        // fromMe is true because the message came from the microphoneMe side.
        assertEquals(listOf("good morning", "chào buổi sáng", "en", "vi", true),
            listOf(message.sourceText, message.targetText, message.sourceLanguage, message.targetLanguage, message.fromMe))

        // Reopening with the saved conversationId must list that one message and its translation.
        val reopened = open(ConversationActivity::class.java,
            Intent(app, ConversationActivity::class.java).putExtra("EXTRA_CONVERSATION_ID", message.conversationId))
        waitFor("saved messages listed") { reopened.conversationAdapter.itemCount == 1 }
        assertEquals("chào buổi sáng", reopened.conversationAdapter.currentList.single().translatedText)
    }

    @Test
    fun cameraPhotoIsCroppedRecognizedTranslatedAndCopied() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        TextRecognition.standInBlocks.add(Text.TextBlock("hello", Rect(10, 10, 300, 60)))
        TextRecognition.standInBlocks.add(Text.TextBlock("cat", Rect(10, 80, 300, 130)))
        try {
            val capture = open(ImageCaptureActivity::class.java)
            // The capture leads to the crop screen with the photo's file address in
            // EXTRA_IMAGE_URI.
            tap(capture, "ivCapture")
            val crop = open<CropImageActivity>(next(CropImageActivity::class.java))
            // The crop view cannot crop here (it asks EGL for the texture limit), so its result is handed in
            // as the cropper gives it: the photo written to the cache, behind its provider's content:// address.
            val photo = crop.intent.getParcelableExtra<Uri>(CropImageActivity.EXTRA_IMAGE_URI)!!
            val cropped = File(app.cacheDir, "cropped.jpg").apply { writeBytes(File(photo.path!!).readBytes()) }
            // The authority must match the cropper's declared provider; FileProvider throws
            // IllegalArgumentException for an unknown authority or a file outside its paths.
            val content = FileProvider.getUriForFile(app, "${app.packageName}.cropper.fileprovider", cropped)
            crop.onCropImageComplete(crop.binding.cropImageView,
                CropImageView.CropResult(null, photo, null, content, null, floatArrayOf(), null, null, 0, 1))
            // The crop screen starts the image-translate screen for a result, and that screen is
            // opened from the same intent.
            val image = open<ImageTranslateActivity>(shadowOf(crop).nextStartedActivityForResult.intent)
            // translatedText holds one entry per recognized block, so 2 for hello and cat; the
            // assertions compare sets because order is not fixed.
            waitFor("translated lines") { image.translatedText?.size == 2 }
            assertEquals(setOf("xin chào", "con mèo"), image.translatedText!!.values.toSet())
            tap(image, "ivCopyText")
            // Copying puts the translations on the clipboard one per line.
            assertEquals(setOf("xin chào", "con mèo"), clipboard()!!.lines().toSet())
        } finally {
            TextRecognition.standInBlocks.clear()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a file that is no image decodes to null
    fun imageTranslateTellsOfAPhotoItCannotRead() {
        val notAnImage = File(app.cacheDir, "notes.jpg").apply { writeText("hello") }
        // Opening alone is enough: the failure appears as a toast while the screen sets up, before
        // any tap.
        open(ImageTranslateActivity::class.java, Intent(app, ImageTranslateActivity::class.java)
            .putExtra(ImageTranslateActivity.EXTRA_IMAGE_URI, Uri.fromFile(notAnImage)))
        assertEquals(app.getString(2131886692), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun historyListsDeletesOneAndDeletesAll() {
        runBlocking {
            // Two English-to-Vietnamese rows are inserted straight through the DAO, so the screen
            // must list what is already stored.
            db.translateHistoryDao().insert(TranslateHistoryEntity(0, "cat", "con mèo", "en", "vi", 1000L))
            db.translateHistoryDao().insert(TranslateHistoryEntity(0, "dog", "con chó", "en", "vi", 2000L))
        }
        val screen = open(TranslateHistoryActivity::class.java)
        val list = screen.findViewById<RecyclerView>(id("rcvHistory"))
        waitFor("rows listed") { list.adapter!!.itemCount == 2 }
        tap(row(list, "con mèo").findViewById<View>(id("ivHistoryDelete")))
        // Deleting the row that shows con mèo must leave only dog in the table.
        waitFor("one deleted") { history().map { it.sourceText } == listOf("dog") }
        // The screen's ivDelete empties the whole table, and no dialog is tapped on the way.
        tap(screen, "ivDelete")
        waitFor("all deleted") { history().isEmpty() }
    }

    @Test
    fun translatorFavoriteActionAddsTheWordAndTheListDeletesIt() {
        val translator = open(TranslatorActivity::class.java)
        translator.getBinding().edtSource.setText("cat")
        // The more menu's favorite action saves the source word as it stands and opens the
        // favorites list.
        tap(translator, "ivMore")
        tap(translator, "tvFavoriteTranslation")
        val favorites = open<FavoriteActivity>(next(FavoriteActivity::class.java))
        val saved = { runBlocking { db.favoriteTranslationDao().getAll().first().map { it.word } } }
        waitFor("favorite saved") { saved() == listOf("cat") }
        waitFor("favorite listed") { favorites.favoriteAdapter.itemCount == 1 }
        // Robolectric's text-to-speech treats only added locales as available, so English is added
        // before play is tapped.
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        tap(row(favorites.binding.rvFavorite, "cat").findViewById<View>(id("ivHistoryPlay")))
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("cat", speech.lastSpokenText)
        // isStopped false shows stop was not called right after speak.
        assertFalse("still speaking", speech.isStopped)
        tap(row(favorites.binding.rvFavorite, "cat").findViewById<View>(id("ivHistoryDelete")))
        waitFor("favorite deleted") { saved().isEmpty() }
    }

    @Test
    fun bubbleServiceShowsWhileConnectedOutlastsItsRestingResetAndCloses() {
        enableBubbleService()
        val controller = Robolectric.buildService(BubbleTranslateService::class.java).create()
        val service = controller.get()
        // onServiceConnected is protected in AccessibilityService, so reflection calls it as the
        // system would when the enabled service connects.
        android.accessibilityservice.AccessibilityService::class.java.getDeclaredMethod("onServiceConnected")
            .apply { isAccessible = true }.invoke(service)
        idle()
        assertTrue(AppPreferences.isBubbleShowing())
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) // past the icon's 3 s reset, before any translation
        // The overlays are the views the service's window manager holds, read from Robolectric's
        // shadow each time.
        val overlays = { Shadow.extract<ShadowWindowManagerImpl>(service.windowManager).views }
        val bubble = service.collapsedView.root
        // Down at 10 px, then a move and up at 30 px: a 20 px drag, which must leave the collapsed
        // bubble as the only overlay.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f).forEach { (action, at) ->
            bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0))
        }
        idle()
        assertEquals("a drag opens no menu", 1, overlays().size)
        service.isLoading = true
        // Turning the loading flag on and then off must hide both loading views.
        service.isLoading = false // a translation ends: the loading rings go
        assertEquals(listOf(View.GONE, View.GONE), listOf(service.collapsedView.lavLoading.visibility, service.collapsedView.lavLoadingRight.visibility))
        // Down and up at the same point is a tap, which adds the bubble's menu as another overlay.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
        idle() // a tap opens it
        // The close button is searched for in every overlay. Closing must clear the showing flag
        // and remove every overlay.
        tap(overlays().firstNotNullOf { it.findViewById<View>(id("tvBubbleClose")) })
        assertFalse(AppPreferences.isBubbleShowing())
        assertTrue(overlays().isEmpty())
        controller.destroy()
    }

    @Test
    fun quickTranslateTurnOnLeadsToTheBubbleServiceSettingsAndStartsTheBubbleOnReturn() {
        // The controller is kept so the screen can later be paused and resumed as if the user came
        // back.
        val controller = Robolectric.buildActivity(ChatTranslateActivity::class.java).setup().visible()
        val chat = controller.get()
        idle()
        ShadowDialog.getLatestDialog().dismiss() // the first-open explanation
        tap(chat, "ivOff")
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<BubblePermissionDialog>().single()
        // Turning the bubble row on opens a dialog whose tvAllow leads to the guide and then to
        // the settings.
        tap(dialog.binding.bubbleRow.toggle)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(id("tvAllow")))
        next(GuideAccessibilityPermissionActivity::class.java) // the guide, over
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action) // the settings

        // There the user turns the service on; overlays are allowed; back on the screen, the bubble starts.
        enableBubbleService()
        ShadowSettings.setCanDrawOverlays(true)
        // On resume the screen finds the service enabled and overlays allowed, and starts the
        // bubble service.
        controller.pause().resume()
        assertEquals(BubbleTranslateService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun translateWithGoogleEncodesTheTextAndFailsOnAnHttpError() = runBlocking {
        // The & must be encoded so the whole text reaches the server, whose answer comes back
        // decoded as con mèo & con chó.
        assertEquals("con mèo & con chó", translateWithGoogle("cat & dog", "en", "vi", OkHttpClient()))
        // An unknown path makes the server answer 404. translateWithGoogle raises that as an
        // IOException with the code in its message.
        translateBaseUrl = server.baseUrl + "/missing"
        try {
            translateWithGoogle("cat", "en", "vi", OkHttpClient())
            fail("no error")
        } catch (e: IOException) {
            assertEquals("HTTP error: 404", e.message)
        }
    }
}

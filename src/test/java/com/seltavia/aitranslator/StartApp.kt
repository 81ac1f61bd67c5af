/*
 * Walks the app under Robolectric from its launcher activity through each screen it opens, with
 * translation calls sent to a server started here. For each screen, start builds and shows the
 * activity, prints its visible texts and saves a PNG of its window. It then picks the next screen:
 * first any activity the screen started by itself, and otherwise the one that act's scripted taps
 * lead to. nextScreen takes intents from the application's queue of started activities, so each
 * read removes them.
 */
package com.seltavia.aitranslator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import translation.LocalTranslateServer
import translation.translateBaseUrl
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Starts the app the way a phone does (README's start command; not a test): the Application from the manifest,
 * then the launcher activity and each screen it goes on to, printing every screen's texts and saving a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Sets the shared translateBaseUrl to this server's address before any screen can
        // translate.
        translateBaseUrl = LocalTranslateServer.start().baseUrl
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).firstOrNull()
        // Without a launcher match the run ends with a message and not a failure.
        if (launcher == null) {
            println("No launcher activity is in the build yet.")
            return
        }
        // Twice: a fresh install, then the next start.
        for (run in 1..2) {
            println("== Start $run")
            var intent: Intent? = main.setClassName(app, launcher.activityInfo.name)
            var step = 0
            // At most eight screens per start, so screens that keep opening one another cannot
            // loop for ever.
            while (intent != null && step < 8) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().visible().get()
                // Two seconds of main-looper time let posted work and delayed navigation run
                // before the screen is read and drawn.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
                show(activity, "$run-${++step}")
                // A screen that already started another is followed first, and only otherwise are
                // taps scripted; a null from both ends this start.
                intent = nextScreen() ?: act(activity)
            }
        }
    }

    /** What a user does on each onboarding screen: pick a language and save; Next through the intro; Go. */
    private fun act(activity: Activity): Intent? {
        // Any other screen returns null from act, which ends the walk.
        val taps = when (activity.javaClass.simpleName) {
            "LanguageActivity" -> listOf("themeRcv", "ivSave")
            "IntroActivity" -> listOf("tvNext", "tvNext", "tvNext")
            "PermissionActivity" -> listOf("tvGo")
            else -> return null
        }
        for (name in taps) {
            val view = activity.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))
            println("   tap $name")
            Thread.sleep(600) // a user's pace: the app drops taps that follow one another within half a second
            (if (view is ViewGroup && view.childCount > 0 && name == "themeRcv") view.getChildAt(1) else view).performClick()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        }
        return nextScreen()
    }

    /** The next screen of the app that was started; system screens such as a permission request are passed over. */
    private fun nextScreen(): Intent? {
        while (true) {
            // An empty queue gives null, which ends the walk.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
            // An intent with no component names no class of the app, such as a system action, so
            // it is printed and the loop reads the next one.
            if (intent.component != null) return intent
            println("   (system: ${intent.action})")
        }
    }

    private fun show(activity: Activity, step: String) {
        val root = activity.window.decorView
        println("== Screen $step: ${activity.javaClass.name}")
        texts(root).forEach { println("   $it") }
        // Width and height are at least 1, because createBitmap rejects zero for a window that has
        // no size yet.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, run 1, step 3 on LanguageActivity gives
        // target/screens/1-3-LanguageActivity.png.
        val file = File("target/screens/$step-${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved $file")
    }

    /**
     * Depth first in child order. A hidden group drops all its children, and blank texts are left
     * out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

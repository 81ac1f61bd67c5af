/*
 * Base activity that locks portrait orientation, tracks runtime permissions, rebuilds itself after
 * a language change and may offer a rating prompt on resume. onCreate records startTime and the
 * permission list. onResume compares startTime with the stored LANGUAGE_CHANGES time and the clock
 * to decide on recreateActivity, then rechecks permissions and runs the rating timer.
 * setContentView applies the locale layout direction and status bar padding before the
 * onContentViewReady hook runs. onDestroy clears input method fields that still hold views from
 * this window.
 */
package app.ui

import androidx.core.app.ActivityCompat as PermissionRequests
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.ads.BaseAdActivity
import app.core.runnable.SwitchRunnable
import app.prefs.AppPreferences
import app.random.RandomSource
import app.translator.ShowDialogContinuation
import app.ui2.saveRatingTime
import app.util.MiscUtils
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.language.LanguageActivity
import androidx.core.content.ContextCompat as SelfPermissions
import app.text.WordTextFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observers.ActivityObserver
import observers.LifecycleHook
import ranges.IntBounds
import statusbar.StatusBarHelper
import util.UiUtils
import views.ViewUtils

/**
 * Subclasses customise it through getRequiredPermissions, onContentViewReady and
 * onPermissionStateChanged. In onCreate the activity registers itself as the hook of an
 * ActivityObserver.
 */
abstract class BaseActivity : BaseAdActivity(), LifecycleHook {
    /**
     * Stays -1 until onCreate runs, and onResume compares it against the clock and the saved
     * LANGUAGE_CHANGES time.
     */
    var startTime = -1L
    /**
     * Holds the last result of hasAllPermissions, and onResume fires onPermissionStateChanged only
     * when a new check differs from it.
     */
    var permissionsGranted = false
    /**
     * Set in onCreate, so calling hasAllPermissions before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissions: Array<String>


    /**
     * Is true for every subclass except LanguageActivity, and setContentView skips the status bar
     * padding when it is false.
     */
    open val isNotLanguageScreen: Boolean get() = this !is LanguageActivity

    open fun forceUpdateLayoutDirection(updatedView: View?) {
        val locale = Locale.getDefault()
        val direction = TextUtils.getLayoutDirectionFromLocale(locale)
        // Any direction other than RTL becomes LTR, and a null view is left alone.
        updatedView?.layoutDirection = if (direction != View.LAYOUT_DIRECTION_RTL) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        ViewUtils.isLocaleChanged(this)

        startTime = System.currentTimeMillis()

        val observer = ActivityObserver()
        observer.hook = this
        lifecycle.addObserver(observer)

        // The list must be assigned before hasAllPermissions reads it on the next line.
        permissions = getRequiredPermissions()
        permissionsGranted = hasAllPermissions()

        // The result of the request is not handled here; a later onResume picks up the change by
        // comparing against permissionsGranted.
        if (!permissionsGranted) {
            PermissionRequests.requestPermissions(
                this, permissions, 111
            )
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears InputMethodManager references that still point into this window.
        val applicationContext = WordTextFormatter.getAppContext()
        val inputMethodManager =
            applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // These are InputMethodManager field names that may keep a view reference.
        val arr = arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")
        for (param in arr) {
            // A missing field or a denied access throws, and the empty catch moves the loop on to
            // the next name.
            try {
                val declaredField = InputMethodManager::class.java.getDeclaredField(param) ?: continue
                if (!declaredField.isAccessible) {
                    declaredField.isAccessible = true
                }
                val obj = declaredField.get(inputMethodManager)
                // Only a view whose root matches this window's decor root is nulled, so views that
                // belong to other windows keep their reference.
                if (obj is View && obj.rootView == window.decorView.rootView) {
                    declaredField[inputMethodManager] = null
                } else continue
            } catch (th: Throwable) {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        StatusBarHelper.setup(this)

        val resume = startTime
        // Recreates when the locale changed, when the clock is earlier than startTime, or when
        // LANGUAGE_CHANGES was saved after this instance started. For example, startTime 1000 and
        // a saved 1500 recreates, while a missing key reads as -1 and never does.
        if (ViewUtils.isLocaleChanged(this@BaseActivity) || System.currentTimeMillis() < resume || getSharedPreferences(
                packageName, MODE_PRIVATE
            ).getLong("LANGUAGE_CHANGES", -1) > resume
        ) {
            recreateActivity()
        }


        // This local shadows the field, and the hook fires on a change in either direction.
        val permissionsGranted = hasAllPermissions()
        if (permissionsGranted != this.permissionsGranted) {
            this.permissionsGranted = permissionsGranted
            onPermissionStateChanged()
        }

        // Both limits are 3 days, or 259,200,000 ms. A missing first_used_time defaults to now,
        // which gives a difference of 0 and no prompt. A stored KEY_IS_RATING of true stops the
        // whole block.
        if (System.currentTimeMillis() - AppPreferences.sharedPreferences.getLong("first_used_time", System.currentTimeMillis()) >= (3 * 24 * 60 * 60 * 1000) && !getSharedPreferences(packageName, MODE_PRIVATE).getBoolean("KEY_IS_RATING", false)) {
            // A missing last-shown time also defaults to now, so no prompt appears until that key
            // has been written.
            val lastTime = getSharedPreferences(packageName, MODE_PRIVATE).getLong("KEY_LAST_TIME_SHOW_RATING",System.currentTimeMillis())
            if (System.currentTimeMillis() - lastTime >= (3 * 24 * 60 * 60 * 1000)) {
                val random = IntBounds(1, 10, 1)
                // An empty range makes nextRandomInRange throw IllegalArgumentException, which is
                // rethrown as NoSuchElementException with the same message.
                val randomRate = try {
                    MiscUtils.nextRandomInRange(RandomSource.defaultRandom, random)
                } catch (e: IllegalArgumentException) {
                    throw NoSuchElementException(e.message)
                }
                // A draw above 7 only saves the rating time, and any other draw shows the dialog.
                // Both run on the main dispatcher in lifecycleScope, which is tied to this
                // activity's lifecycle.
                if(randomRate>7){
                    lifecycleScope.launch(Dispatchers.Main, block = { saveRatingTime(this@BaseActivity) })
                }else{
                    lifecycleScope.launch(Dispatchers.Main, block = { ShowDialogContinuation(this@BaseActivity).run() })
                }
            }
        }
    }

    override fun setContentView(view: View?) {
        // The direction is set before the view is attached.
        forceUpdateLayoutDirection(view)
        super.setContentView(view)
        // The window draws behind the system bars, so the view's own top padding is replaced by
        // the status bar height.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        onContentViewReady()
        if (isNotLanguageScreen && view != null) {
            val statusBarHeight = UiUtils.getStatusBarHeight(this)
            view.setPadding(
                view.paddingLeft,
                statusBarHeight,
                view.paddingRight,
                view.paddingBottom
            )
        }
    }

    /**
     * The default is no permissions, so hasAllPermissions returns true and onCreate makes no
     * request.
     */
    open fun getRequiredPermissions(): Array<String> {
        return emptyArray()
    }

    /**
     * Returns true for an empty list and stops at the first permission that is not granted.
     */
    fun hasAllPermissions(): Boolean {
        val permissions = permissions
        for (i in permissions) {
            if (SelfPermissions.checkSelfPermission(this, i) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    open fun onContentViewReady() {}

    override fun onNetworkChanged(connected: Boolean) {
        Log.d("MyActivity", "networkConnectChange: ")
        // Shows the connected or disconnected string as a toast.
        val message = getString(if (connected) R.string.connected else R.string.disconnected)
        UiUtils.showToast(this, message)
    }

    open fun recreateActivity() {
        // Posting to the main looper makes the runnable run after the current callback, such as
        // onResume, has returned.
        Handler(Looper.getMainLooper()).post(SwitchRunnable(this, 3))
    }

    open fun onPermissionStateChanged() {}


}

/*
 * A base activity that puts an interstitial ad in front of navigation and acts as that ad's
 * listener. startActivityWithAd records either a finish request or a pending intent, then asks
 * InterstitialAdManager to show an ad, with this activity as both host and listener. onAdCompleted
 * dismisses the progress dialog, then either shows a themed dialog or calls closeAfterAd.
 * closeAfterAd carries out the recorded step and calls onAdClosed. The activity also holds a
 * connectivity receiver from onCreate to onDestroy and logs, from a saved PID, whether the process
 * was recreated.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import app.ads2.AdEventListener
import app.ads2.InterstitialAdManager
import app.bridge.ReceiverCompat
import app.bridge2.ActivityRef
import app.common.ActionRunnable
import app.dialog.LoadingDialog
import app.dialog.ThemedDialog
import app.network.ConnectivityListener
import app.network.ConnectivityReceiver
import app.util.ViewUtils
import com.seltavia.aitranslator.R

abstract class BaseAdActivity : ActivityRef(), ConnectivityListener, AdEventListener {

    /**
     * Set on the finish path of startActivityWithAd and cleared by closeAfterAd just before it
     * finishes.
     */
    protected var shouldFinishOnBack: Boolean = false
    /**
     * The screen to open once the ad closes; finishAfterStart decides whether this activity then
     * finishes too.
     */
    var pendingIntent: Intent? = null
    var finishAfterStart: Boolean = false

    private var connectivityReceiver: ConnectivityReceiver? = null
    private var progressDialog: LoadingDialog? = null
    private var adDialog: ThemedDialog? = null
    @JvmField
    protected var loadingDialog: LoadingDialog? = null

    companion object {
        @JvmOverloads
        fun startActivityWithAd(activity: BaseAdActivity, intent: Intent? = null, finishOnBack: Boolean = false) {
            // A destroyed activity does nothing: no ad is shown and no state is set.
            if (!activity.isDestroyed) {
                if (finishOnBack) {
                    activity.shouldFinishOnBack = true
                    // On the finish path, the interstitial is shown only when remote config turns
                    // on ads for the back button. Otherwise the activity finishes at once.
                    if (AdManager.isShowAdsWhenClickButtonBack) {
                        InterstitialAdManager.showAd(activity, activity)
                    } else {
                        activity.finish()
                    }
                } else {
                    // Reset so that closeAfterAd leaves this screen alive beneath the new one.
                    activity.finishAfterStart = false
                    activity.pendingIntent = intent
                    InterstitialAdManager.showAd(activity, activity)
                }
            }
        }

        /** The form many screens call, with a trailing mask (6 with intent, 5 finish on back, 7 none) that changes nothing. */
        fun startActivityWithAd(activity: BaseAdActivity, intent: Intent?, finishOnBack: Boolean, mask: Int) =
            startActivityWithAd(activity, intent, finishOnBack)

        fun openActivity(activity: BaseAdActivity, intent: Intent?, finishOnBack: Boolean, mask: Int) =
            startActivityWithAd(activity, intent, finishOnBack)
    }

    /**
     * Marked final so that every subclass gets the context wrapped by ViewUtils.wrapContext.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewUtils.wrapContext(newBase))
    }

    override fun onAdCompleted(isHideDialog: Boolean) {
        progressDialog?.dismiss()
        // On the dialog path closeAfterAd is not called here, so the recorded finish or intent is
        // not carried out by this method.
        if (isHideDialog && AdManager.isDialogEnabled) {
            adDialog = ThemedDialog(this, ActionRunnable(this, 6)).apply { show() }
        } else {
            closeAfterAd()
        }
    }

    override fun showLoadingDialog() {
        // Does nothing until onCreate has created progressDialog.
        progressDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loadingDialog, open to subclasses, and progressDialog, used by the ad flow, are separate
        // LoadingDialog instances.
        loadingDialog = LoadingDialog(this)
        connectivityReceiver = ConnectivityReceiver().apply { listener = this@BaseAdActivity }
        // Registration is split by SDK level, with API 33 and up going through ReceiverCompat.
        // onDestroy unregisters the same receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(this, connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        } else {
            registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
        progressDialog = LoadingDialog(this, R.style.DialogLoading, 0)
        savedInstanceState?.let {
            // The PID saved in onSaveInstanceState matches only while the same process is still
            // running, and the default -1 never matches. On a first launch there is no saved
            // state, so nothing is checked.
            if (it.getInt("my_pid", -1) == Process.myPid()) {
                Log.d("8888888888888", "app was not killed")
            } else {
                Log.d("8888888888888", "app was killed")
            }
        }
    }

    override fun onDestroy() {
        connectivityReceiver?.let { unregisterReceiver(it) }
        // The ad dialog is dismissed only when the activity is destroyed without finishing, and
        // only if it is still showing.
        if (!isFinishing) {
            adDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    adDialog = null
                }
            }
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("my_pid", Process.myPid())
    }

    fun closeAfterAd() {
        // A finish request wins over a pending intent, and the flag is cleared first so a later
        // call does not finish again. onAdClosed runs in every case, even when neither step
        // applies.
        when {
            shouldFinishOnBack -> {
                shouldFinishOnBack = false
                finish()
            }
            pendingIntent != null -> {
                val next = pendingIntent!!
                // Calls the superclass startActivity directly, passing the intent's extras as the
                // options bundle.
                super.startActivity(next, next.extras)
                if (finishAfterStart) {
                    finish()
                }
            }
        }
        onAdClosed()
    }

    /** Whether an app-open ad may show over this screen. */
    open fun shouldShowOpenAd(): Boolean = true

    open fun onAdClosed() {
        // override in subclasses
    }
}

// SDK internals (IronSource, Vungle and view-internals runnables) that shared one class with the app's SwitchRunnable: not app code, kept out of the
// build as they came. The app's roles are in SwitchRunnable.kt.
package app.core.runnable

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.work.CoroutineWorker
import app.ads.AdManager
import app.ads.BaseAdActivity
import app.callbacks.ParamsMap
import app.common.ActionLambda
import app.bridge.CallbackDispatcher
import app.bridge2.ActionHandler
import app.callbacks.ContentHolder
import app.params.ParamEntry
import app.ui.BaseActivity
import app.dialog.ThemedDialog
import app.valtenix.ui.TranslateFragment
import app.valtenix.ui.SessionController
import app.runnables.QueuedTask
import app.taskqueue.TaskQueue
import app.topics.TimerTask2
import app.binding.FragmentTranslateBinding
import app.binding.ResultBabyTranslateBinding
import app.binding.ResultValteNixBinding
import app.core.ViewTracker
import app.core.ViewFinder
import app.core.ViewFilter
import app.core.ViewEventLogger
import app.core.ViewUtils
import app.core.CrashReporter
import com.seltavia.aitranslator.ui.features.pet_translate.ValteNixActivity
import com.lutech.ads.nativead.TemplateView
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.t_2
import com.adjust.sdk.ActivityHandler
import java.util.ArrayList

/**
 * One Runnable serves many call sites. The kind value picks the branch, and target must be the
 * type that branch casts to, or run throws ClassCastException.
 */
class SwitchRunnableSdk(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Any kind without its own case here, including a negative value or anything above 28, reaches
     * the else branch. That branch casts target to the executor task type, so such a kind throws
     * ClassCastException unless target happens to be that type.
     */
    override fun run() {
        val b = target
        when (kind) {
            // triggered is set before dispatch, so dispatch already sees the flag as true.
            0 -> { val f = b as PendingTask; f.triggered = true; f.dispatch() }
            // A null params map is skipped. Otherwise every entry is refreshed in the map's
            // iteration order.
            1 -> { val holder = b as ContentHolder; val params = holder.params as ParamsMap?; if (params != null) { for (entry in params.values) (entry as ParamEntry).refresh() } }
            // Kind 2 hands control to refreshAd and returns. Nothing in this branch catches, so
            // anything refreshAd throws propagates out of run.
            2 -> { val q = b as BaseAdActivity; q.refreshAd() }
            // kind 3: an app role, in the class of the same name in src/main/java
            // If the dialog has no such view, view!! throws NullPointerException before the ad
            // loads or the listener is set.
            // kind 4: an app role, in the class of the same name in src/main/java
            5 -> {
                // Kind 5 walks the children of the tracked activity's root view and logs the text
                // of each child that ViewFilter.shouldSkip does not reject.
                val vt = b as ViewTracker
                // Nothing runs while CrashReporter has ViewTracker disabled. Exceptions during the
                // scan are dropped, and other Throwables go to CrashReporter.
                if (CrashReporter.isDisabled(ViewTracker::class.java)) return
                try {
                    // activityRef.get() is cast with as Activity?, so a cleared reference yields
                    // null rather than a cast failure.
                    val activityRef = vt.activityRef
                    try {
                        // The activity is passed to findRootView before any null check, so
                        // findRootView can be handed null.
                        val root = ViewFinder.findRootView(activityRef.get() as Activity?)
                        // Both the root and this second read of activityRef must be non-null
                        // before any child is scanned.
                        val activity = activityRef.get() as Activity?
                        if (root != null && activity != null) {
                            // Children are visited in the order ViewUtils.getChildViews returns
                            // them. A skipped child or short text only moves on to the next child
                            // and never ends the loop.
                            for (child in ViewUtils.getChildViews(root)) {
                                if (ViewFilter.shouldSkip(child)) continue
                                val text = ViewUtils.getTextOfView(child)
                                // Only text of 1 to 300 characters is logged. Empty text, or text
                                // of 301 characters, is skipped.
                                if (text.length > 0 && text.length <= 300) {
                                    // Each log entry pairs the child with its root and with the
                                    // activity's localClassName, which is the class name relative
                                    // to the app package.
                                    ViewEventLogger.logView(child, root, activity.localClassName)
                                }
                            }
                        }
                    } catch (e3: Exception) {}
                } catch (th5: Throwable) { CrashReporter.handleThrowable(ViewTracker::class.java, th5) }
            }
            // Kinds 6 and 7 only cast and delegate. Exceptions from handle or execute are not
            // caught here.
            6 -> { val handler = b as ActionHandler; handler.handle() }
            7 -> { val task = b as TimerTask2; task.execute() }
            // kind 8: an app role, in the class of the same name in src/main/java
            // The work is queued on the controller's TaskQueue rather than run on this thread.
            9 -> { val controller = b as SessionController; (controller.taskQueue as TaskQueue).enqueue(QueuedTask(controller, 9)) }
            // The binding is used only while the fragment is added and has a view, so a detached
            // fragment skips the fade.
            // kind 10: an app role, in the class of the same name in src/main/java
            11 -> { val transitioningViews = b as ArrayList<View>; androidx.fragment.app.j0_2.a(transitioningViews, 4) }
            // Kinds 12 and 14 pass the cast target to a static method of its own class rather than
            // calling a method on the instance.
            12 -> { Fragment.b(b as Fragment) }
            // ON_PAUSE fires when owner.b is 0. ON_STOP also needs owner.a at 0 and owner.c set,
            // which the pause step sets first, so both events can fire in one run.
            13 -> { val owner = b as androidx.lifecycle.L_2; val s = owner.b; val t = owner.f; if (s == 0) { owner.c = true; t.e(androidx.lifecycle.m_2.ON_PAUSE) }; if (owner.a == 0 && owner.c) { t.e(androidx.lifecycle.m_2.ON_STOP); owner.d = true } }
            14 -> { CoroutineWorker.a(b as CoroutineWorker) }
            // kind 15: an app role, in the class of the same name in src/main/java
            // kind 16: an app role, in the class of the same name in src/main/java
            17 -> { ActivityHandler.b(b as ActivityHandler) }
            18 -> { val bc = b as com.facebook.f_2; bc.a() }
            // Kind 19 uses the same guard as kind 5. The call is skipped while CrashReporter has
            // h_2 disabled, and any Throwable from h_2.d is reported against h_2 instead of
            // leaving run.
            19 -> { val reason = b as com.facebook.appevents.n_2; if (!CrashReporter.isDisabled(com.facebook.appevents.h_2::class.java)) { try { com.facebook.appevents.h_2.d(reason) } catch (th: Throwable) { CrashReporter.handleThrowable(com.facebook.appevents.h_2::class.java, th) } } }
            20 -> { com.facebook.internal.m_2.g(b as com.facebook.internal.m_2) }
            // Kind 21 passes fetchTask.b through q_2.b and hands the result to d on fetchTask.a.
            // Neither step is wrapped in a try.
            21 -> { val fetchTask = b as com.facebook.internal.p_2; fetchTask.a.d(com.facebook.internal.q_2.b(fetchTask.b)) }
            22 -> { val loginHandler = b as com.facebook.login.h_2; loginHandler.m() }
            23 -> { val picker = b as com.google.android.material.timepicker.e_2; picker.m() }
            // Kinds 24 to 28 each pass target to one static method of the class it is cast to. No
            // branch catches what that method throws.
            24 -> { UnityAdsImplementation.b(b as IUnityAdsTokenListener) }
            25 -> { BiddingBaseManager.c(b as BiddingBaseManager) }
            26 -> { ShowOperationState.a(b as ShowOperationState) }
            27 -> { BannerView.a(b as BannerView) }
            28 -> { ScarBannerContainer.a(b as ScarBannerContainer) }
            else -> { val executorTask = b as com.vungle.ads.internal.executor.l_2; t_2.b(executorTask) }
        }
    }
}

/*
 * Like ModelSource, keeps one backing object in delegate, and each override casts it to the type
 * it needs. kind affects only r and the Int constructor. The class forwards WebView
 * provider-factory calls and wraps the results through Ka.b_2.H. It also routes action-menu clicks
 * to a toolbar and the download-model screen, steps a ViewPager2 back, and applies window insets
 * to a CoordinatorLayout. It caches a loaded ad, cleans up camera capture sessions on failure, and
 * filters models by per-item flags from a Task. delegate is a var and can be replaced after
 * construction.
 */
package app.bridge2

import A0.OnApplyWindowInsetsListener
import A0.WindowInsetsCompat
import A0.a0_2
import A0.h0_2
import android.content.ContentResolver
import android.content.res.Resources
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import fa.Z_2
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import p.j0_2
import ua.N_2

// Behaviour depends on [kind]; [delegate] holds the object each kind works on.
class WebViewCompatAdapter(
    var delegate: Any?,
    val kind: Int,
) :
    j0_2,
    i2.t_2,
    i2.C_2,
    OnApplyWindowInsetsListener,
    h9.b_2,
    o.k_2,
    Continuation<Any?, Any?>,
    B0.r_2,
    v1.w_2,
    I.c_2 {

    override fun a(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Synchronized on this adapter, so removals from the kind 19 LinkedHashSet do not interleave
     * with each other.
     */
    @Synchronized
    fun removeRoute(route: N_2) {
        (delegate as LinkedHashSet<N_2>).remove(route)
    }

    override fun c(menu: o.m_2, item: MenuItem): Boolean {
        val listener = (delegate as ActionMenuView).A
        if (listener != null) {
            val toolbar = (listener as m3.d_2).a as Toolbar
            if (!toolbar.G.a(item)) {
                val clickListener = toolbar.I ?: return false
                val activity: DownloadModelActivity = (clickListener as B7.a_2).a
                activity.onToolbarMenuItemClick()
            }
            return true
        }
        return false
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        // Passes the factory's result, with the interface class, to Ka.b_2.H and casts the
        // outcome. getStatics and getWebkitToCompatConverter follow the same pattern.
        return Ka.b_2.H(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view),
        ) as WebViewProviderBoundaryInterface
    }

    @Synchronized
    fun recycle(c: b2.c_2) {
        // b and c are cleared before c is offered to the kind 8 ArrayDeque. The lock matters
        // because ArrayDeque is not thread-safe.
        c.b = null
        c.c = null
        (delegate as ArrayDeque<b2.c_2>).offer(c)
    }

    override fun e(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(
            delegate as ContentResolver,
            uri,
            0,
        )
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return Ka.b_2.H(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics,
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return Ka.b_2.H(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter,
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Returns true in every case. If the pager's r flag is set, it moves the delegate's pager,
     * with smooth scrolling, to one before the current item of the given view. Example: current
     * item 3 gives d(2, true). Item 0 passes -1 unchanged.
     */
    override fun h(view: View): Boolean {
        val item = (view as ViewPager2).currentItem - 1
        val pager = (delegate as E1.n_2).d as ViewPager2
        if (pager.r) {
            pager.d(item, true)
        }
        return true
    }

    override fun onApplyWindowInsets(view: View, n: WindowInsetsCompat): WindowInsetsCompat {
        val layout = delegate as CoordinatorLayout
        // Work happens only when the insets differ from the stored n. Identical insets therefore
        // cause no store, no draw-flag change and no relayout.
        if (!Objects.equals(layout.n, n)) {
            layout.n = n
            var d = n.d() > 0
            layout.o = d
            // The layout draws when d() is positive or a background is set. Example: d() of 0 with
            // no background gives setWillNotDraw(true).
            layout.setWillNotDraw(!d && layout.getBackground() == null)
            if (!n.a.m()) {
                val childCount: Int = layout.getChildCount()
                for (i in 0 until childCount) {
                    val childAt: View = layout.getChildAt(i)
                    val viewMap = a0_2.a
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as m0.d_2).a != null
                        && n.a.m()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return n
    }

    override fun l(menu: o.m_2) {
        val v = (delegate as ActionMenuView).v
        v?.l(menu)
    }

    override fun onAdLoaded() {
        // Requires delegate to be an h0_2. Stores pending.b in the b map of pending.d under a key
        // taken from pending.c.
        val pending = delegate as h0_2
        (pending.d as j9.a_2).b.put((pending.c as h9.c_2).a, pending.b as p9.c_2)
    }

    /**
     * delegate must be both a w.p0_2 and a w.q0. p and then u.s run on this session first, then on
     * each session that sessions.l() lists before it, stopping when it reaches itself. If the
     * session is absent from that list, every listed session is processed. Finally the session is
     * removed from set e while holding lock b.
     */
    override fun onFailure(cause: Throwable) {
        val session = delegate as w.p0_2
        val sessionImpl = session as w.q0
        sessionImpl.p()
        sessionImpl.u.s()
        val sessions = session.b
        for (other in sessions.l() as ArrayList<w.p0_2>) {
            if (other === session) {
                break
            }
            val otherImpl = other as w.q0
            otherImpl.p()
            otherImpl.u.s()
        }
        synchronized(sessions.b) {
            (sessions.e as LinkedHashSet<Any?>).remove(session)
        }
    }

    override fun onSuccess(result: Any?) {
    }

    override fun r(request: i2.y_2): i2.s_2 {
        // Kind 2 requires a Resources delegate and pairs it with loader i2.B_2.b. Every other kind
        // wraps this instance in i2.D_2.
        return when (kind) {
            2 -> {
                val loader = i2.B_2.b
                val resources = delegate as Resources
                i2.b_2(resources, loader)
            }
            else -> i2.D_2(this)
        }
    }

    override fun then(task: Task<Any?>): Any {
        // task.result throws if the task did not succeed. Flags are matched by index: delegate
        // entry i is kept when result[i] is true. Example: [true, false, true] keeps entries 0 and
        // 2. A result longer than delegate runs past its end, and the HashSet drops duplicate
        // models.
        val result = task.result as List<*>
        val selected = HashSet<o6.b_2>()
        result.indices.forEach { index ->
            val bool = result[index] as Boolean
            if (bool) {
                selected.add((delegate as List<*>)[index] as o6.b_2)
            }
        }
        return selected
    }

    /**
     * Kind 18 is a pool with no core threads and no thread limit, where idle threads die after 60
     * seconds. SynchronousQueue holds no tasks, so each submission goes to an idle thread or a new
     * one.
     */
    constructor(threadFactory: va.a_2) : this(
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory,
        ),
        18
    )

    /**
     * Kind 17 chooses by API level. 28 and above use x.m_2 with no handler and reject a null
     * device. Levels 24 to 27 and older ones each pass the handler, wrapped by x.n_2, to a
     * different class.
     */
    constructor(device: CameraDevice, handler: Handler) : this(
        if (Build.VERSION.SDK_INT >= 28) {
            x.m_2(Objects.requireNonNull(device), null)
        } else if (Build.VERSION.SDK_INT >= 24) {
            x.l_2(device, x.n_2(handler))
        } else {
            T1.d_2(device, x.n_2(handler))
        },
        kind = 17
    )

    // Creates the backing object that belongs to the given kind.
    constructor(i: Int) :
        this(
            kind = i,
            delegate = when (i) {
                // Kind 8 gives the deque that recycle uses and kind 19 the set that removeRoute
                // uses. Kind 11 leaves delegate null. Any other kind, including 2, gets
                // i2.p_2(500L).
                6 -> Z_2.c(null)
                8 -> ArrayDeque<Any?>(0)
                11 -> null
                13 -> t3.e_2(xa.c_2.h, TimeUnit.MINUTES)
                19 -> LinkedHashSet<Any?>()
                else -> i2.p_2(500L)
            },
        )
}

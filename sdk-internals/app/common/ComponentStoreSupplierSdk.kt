// Out of the build: the original ComponentStoreSupplier with its androidx.activity internal kinds (16 default factory, 17-18 reportFullyDrawn, 19 OnBackPressedDispatcher); the by-viewModels kinds stay in src/main/java.
package app.common

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.a0_2
import d.F_2
import d.c_2
import d.k_2
import d.t_2

/**
 * This is a lazy supplier over owner. Kinds 0–15 and 20–28 alternate, with even kinds returning
 * viewModelStore and odd kinds returning the default creation extras. Any kind above 28 returns
 * the extras.
 */
class ComponentStoreSupplierSdk(
    private val owner: k_2,
    // (21 lines of an app role: in the class of the same name in src/main/java)
            16 -> {
                val activity = owner
                // Built from the application, the activity and the intent extras. The extras are
                // null when there is no intent or it carries none.
                a0_2(
                    activity.application,
                    activity,
                    activity.getIntent()?.getExtras()
                )
            }
            // Kind 18 hands this kind to the executor, so reportFullyDrawn runs through it.
            17 -> owner.reportFullyDrawn()
            18 -> t_2(
                owner.reportFullyDrawnExecutor,
                ComponentStoreSupplierSdk(
                    owner,
                    17
                )
            )
            19 -> {
                val activity = owner
                val dispatcher = F_2(c_2(
                    activity,
                    1
                ))
                // The observer is attached only on API 33 and up. Off the main thread, the attach
                // is posted to the main looper instead of run inline.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(
                            com.vungle.ads.internal.ui.m_2(
                                1,
                                activity,
                                dispatcher
                            )
                        )
                    } else {
                        activity.addObserverForBackInvoker(dispatcher)
                    }
                }
                // Returned at once, even while the attach is still queued.
                dispatcher
            }
            // (14 lines of an app role: in the class of the same name in src/main/java)
/*
 * Ties a banner ad to a screen's lifecycle once registered as an observer: it pauses and resumes
 * with the screen and, on destroy, is first detached from its container and then destroyed.
 */
package app.lifecycle

import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdView

/** Pauses, resumes and destroys a banner with its screen. */
class AdViewLifecycleObserver(private val adView: AdView, private val container: FrameLayout) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) = adView.pause()

    override fun onResume(owner: LifecycleOwner) = adView.resume()

    override fun onDestroy(owner: LifecycleOwner) {
        container.removeView(adView)
        adView.destroy()
    }
}

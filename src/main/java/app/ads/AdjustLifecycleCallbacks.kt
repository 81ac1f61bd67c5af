/*
 * Keeps Adjust's session tracking in step with the app's foreground activities once it is
 * registered on an Application; only the resume and pause hooks do anything, and every other
 * lifecycle callback is left empty.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/**
 * Minimal [Application.ActivityLifecycleCallbacks] implementation that forwards
 * resume and pause events to the Adjust SDK.
 */
class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Called for each activity, so switching from one activity to another sends Adjust a pause and
     * then a resume.
     */
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

/*
 * On every resume, asks the owning BaseActivity for hasAllPermissions and reports the answer to
 * hook. A denial calls onPermissionResult(false) and then onPermissionDenied.
 */
package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.BaseActivity

/** Reports the permission state of the observed screen to its hook each time it resumes. */
class ActivityObserver : DefaultLifecycleObserver {
    var hook: LifecycleHook? = null

    override fun onResume(owner: LifecycleOwner) {
        // Observing an owner that is not a BaseActivity throws ClassCastException here.
        val granted = (owner as BaseActivity).hasAllPermissions()
        hook?.onPermissionResult(granted)
        if (!granted) hook?.onPermissionDenied()
    }
}

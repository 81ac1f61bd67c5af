/*
 * Both callbacks default to no-ops, so screens override only the ones they need.
 */
package observers

/** Screens that want to hear, on each resume, whether their required permissions are granted. */
interface LifecycleHook {
    fun onPermissionResult(isGranted: Boolean) {}

    fun onPermissionDenied() {}
}

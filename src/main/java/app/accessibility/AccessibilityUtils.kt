package app.accessibility

import android.content.Context
import android.provider.Settings
import android.text.TextUtils.SimpleStringSplitter

object AccessibilityUtils {
    /**
     * Checks if the specified AccessibilityService is enabled on the device.
     *
     * @param context The context.
     * @param serviceClass The class of the Accessibility Service to check.
     * @return Boolean indicating whether the Accessibility Service is enabled.
     */
    fun isServiceEnabled(context: Context, serviceClass: Class<*>): Boolean {
        // Get the string listing of all enabled accessibility services from system settings.
        val enabledServices = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        // If there are no enabled accessibility services, return false.
        if (enabledServices == null) {
            // A missing setting means no accessibility service is enabled.
            return false
        }
        // The format of this string is a list of service component names, separated by colons.
        val colonSplitter = SimpleStringSplitter(':')
        // Each entry is compared with "package/fully.qualified.ClassName", ignoring case. For
        // example, package pkg with service pkg.Svc matches the entry pkg/pkg.Svc.
        colonSplitter.setString(enabledServices)
        // Iterate over each enabled service.
        for (componentNameString in colonSplitter) {
            // Compare the component name string to that of the service passed in.
            if (componentNameString.equals(
                    context.packageName + "/" + serviceClass.name,
                    ignoreCase = true
                )
            ) {
                return true
            }
        }
        // Also reached for an empty setting, since no entry then matches.
        return false
    }
}

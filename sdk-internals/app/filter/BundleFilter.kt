/*
 * Removes from a Bundle every key outside an allowed set and then writes the "pm" entry.
 * filterBundle acts only when enabled is true and allowedKeys is non-null. refreshAllowedKeys
 * fills allowedKeys from the array m of the fetched app settings, or from defaultAllowedKeys when
 * that array is missing, empty or unreadable. Both methods log any Throwable through MiscUtils
 * instead of throwing it.
 */
package app.filter

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray
import app.util.MiscUtils
import java.util.ArrayList
import java.util.HashSet

object BundleFilter {
    /**
     * Built by DefaultAllowedKeysSupplier on the first read of value, then reused by later
     * refreshes.
     */
    @JvmField
    val defaultAllowedKeys: Lazy<HashSet<String>> =
        lazy(DefaultAllowedKeysSupplier)

    @JvmField
    var enabled = false

    /**
     * While this is null, filterBundle leaves every bundle unchanged.
     */
    @JvmField
    var allowedKeys: HashSet<String>? = null

    @JvmStatic
    fun filterBundle(bundle: Bundle?) {
        if (MiscUtils.isSupported(BundleFilter::class.java)) {
            return
        }
        try {
            // An empty bundle is left as is and gets no "pm" entry. Example: with allowed {a}, the
            // bundle {a, b} becomes {a, pm}.
            if (enabled && bundle != null && !bundle.isEmpty && allowedKeys != null) {
                // Keys are gathered first and removed in a second loop, so the bundle's key set is
                // not changed while it is being iterated.
                val unwantedKeys = ArrayList<String>()
                for (key in bundle.keySet()) {
                    if (!allowedKeys!!.contains(key)) {
                        unwantedKeys.add(key)
                    }
                }
                for (unwantedKey in unwantedKeys) {
                    bundle.remove(unwantedKey)
                }
                // Marks the bundle as filtered
                bundle.putString("pm", "1")
            }
        } catch (e: Throwable) {
            MiscUtils.logError(BundleFilter::class.java, e)
        }
    }

    fun refreshAllowedKeys() {
        if (MiscUtils.isSupported(this)) {
            return
        }
        try {
            val applicationId: String = FacebookSdk.getApplicationId()
            // Null settings end the refresh here and keep the previous allowedKeys.
            val settings = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
                ?: return
            val restrictiveDataSetting: JSONArray? = settings.m
            var newAllowedKeys: HashSet<String>? = null
            if (!MiscUtils.isSupported(this) && restrictiveDataSetting != null) {
                try {
                    if (restrictiveDataSetting.length() != 0) {
                        val newAllowedKeys1 = HashSet<String>()
                        val numKeys = restrictiveDataSetting.length()
                        for (i in 0 until numKeys) {
                            val key = restrictiveDataSetting.getString(i)
                            newAllowedKeys1.add(key)
                        }
                        newAllowedKeys = newAllowedKeys1
                    }
                } catch (e: Throwable) {
                    MiscUtils.logError(this, e)
                    // A failure on any entry drops the partly built set, so the defaults are used
                    // instead.
                    newAllowedKeys = null
                }
            }
            // Falls back to the default keys when the settings carry none
            if (newAllowedKeys == null) {
                if (!MiscUtils.isSupported(this)) {
                    try {
                        newAllowedKeys = defaultAllowedKeys.value
                    } catch (e: Throwable) {
                        MiscUtils.logError(this, e)
                    }
                }
            }
            // If reading the defaults also failed, null is stored here and filtering stops.
            allowedKeys = newAllowedKeys
        } catch (e: Throwable) {
            MiscUtils.logError(this, e)
        }
    }
}

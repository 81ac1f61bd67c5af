// SDK internals (ad-network errors, Facebook access tokens, DataStore, photo-picker types, window-insets and
// transition-alpha compat) that were merged into the app's prefs utilities AppUtils: not app code, kept out of the build.
package com.bumptech.glide

import A0.B0_2
import A0.C0_2
import A0.E0_2
import A0.F0_2
import B0.f_2
import I0.a_2
import I0.b_2
import app.prefs.PrefsChangeListener
import ca.E_2
import ca.N_2
import com.facebook.internal.G_2
import com.google.android.gms.ads.AdError
import g.c_2
import g.d_2
import g.e_2
import n1.D_2
import org.json.JSONObject
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
// (9 lines of an app role: in the class of the same name in src/main/java)
import java.util.Date

object AppUtilsSdk {
    /**
     * Shared by both transition-alpha methods across the process. Once either one sees
     * NoSuchMethodError it stays false, and nothing here sets it back.
     */
    var transitionAlphaSupported = true

    fun createMbridgeAdError(code: Int, message: String?): AdError =
        AdError(code, message, "com.mbridge.msdk")

    /**
     * A null result is what hasValidAccessToken treats as having no token.
     */
    fun getCurrentAccessToken(): com.facebook.b_2? =
        com.facebook.f_2.f.p().c

    /**
     * On API 34 and above the lookup goes through f_2.b. Below that the deprecated getter is used,
     * and any value that is not an f.a_2 becomes null.
     */
    fun getParcelableCompat(bundle: Bundle, key: String): Any? =
        if (Build.VERSION.SDK_INT >= 34) {
            f_2.b(bundle, key)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(key) as? f.a_2
        }

    /**
     * The when has no else branch, so e_2 must be a sealed type whose only subtypes are d_2 and
     * c_2. Adding another subtype stops this from compiling.
     */
    fun getMimeTypeForInput(input: e_2): String? =
        when (input) {
            is d_2 -> "image/*"
            is c_2 -> null
        }

    /**
     * A null token returns false before its a field is read.
     */
    fun hasValidAccessToken(): Boolean {
        val accessToken = getCurrentAccessToken()
        // A token whose expiry equals the current time still counts as valid.
        return accessToken != null && !Date().after(accessToken.a)
    }

    /**
     * Every call constructs a new b_2 with its own scope, built from N_2.b plus E_2.e().
     */
    fun createPreferenceStore(name: String, serializer: H0.a_2?): b_2 =
        b_2(
            name,
            serializer,
            a_2.d,
            E_2.b(N_2.b.plus(E_2.e()))
        )

    /**
     * The two ad-error builders differ only in the domain string passed as the third AdError
     * argument.
     */
    fun createMintegralAdError(code: Int, message: String?): AdError =
        AdError(code, message, "com.google.ads.mediation.mintegral")

    fun parseAccessTokenJson(jsonObject: JSONObject): com.facebook.b_2 {
        // Missing required keys throw JSONException. The optional ones default to an empty list,
        // epoch 0 and null.
        if (jsonObject.getInt("version") > 1) {
            // Versions up to 1 are accepted. Version 2 throws here, before any other key is read.
            throw com.facebook.m_2("Unknown AccessToken serialization format.")
        }
        val token = jsonObject.getString("token")
        val expiresAt = Date(jsonObject.getLong("expires_at"))
        val permissions = jsonObject.getJSONArray("permissions")
        val declinedPermissions = jsonObject.getJSONArray("declined_permissions")
        val expiredPermissions = jsonObject.optJSONArray("expired_permissions")
        val lastRefresh = Date(jsonObject.getLong("last_refresh"))
        // valueOf throws IllegalArgumentException for a source name that is not one of g_2's
        // constants.
        val source = com.facebook.g_2.valueOf(jsonObject.getString("source"))
        val applicationId = jsonObject.getString("application_id")
        val userId = jsonObject.getString("user_id")
        val dataAccessExpirationTime = Date(jsonObject.optLong("data_access_expiration_time", 0L))
        val graphDomain = jsonObject.optString("graph_domain", null)
        return com.facebook.b_2(
            token,
            applicationId,
            userId,
            G_2.E(permissions),
            G_2.E(declinedPermissions),
            expiredPermissions?.let { G_2.E(it) }
                ?: arrayListOf(),
            source,
            expiresAt,
            lastRefresh,
            dataAccessExpirationTime,
            graphDomain
        )
    }

    @Suppress("DEPRECATION")
    fun enableEdgeToEdge(activity: i.g_2) {
        activity.window.addFlags(Int.MIN_VALUE)
        val window = activity.window
        val view = activity.window.decorView

        val controller = E1.l_2(view)
        // The newest level is checked first so each device gets the highest matching strategy.
        val strategy = when {
            Build.VERSION.SDK_INT >= 35 -> F0_2(window, controller)
            Build.VERSION.SDK_INT >= 30 -> E0_2(window, controller)
            Build.VERSION.SDK_INT >= 26 -> C0_2(window, controller)
            else -> B0_2(window, controller)
        }
        // q(true) is called on whichever strategy was chosen, so all four must provide it.
        strategy.q(true)
    }

    fun getTransitionAlpha(view: View): Float {
        if (transitionAlphaSupported) {
            try {
               // If D_2.a is absent at runtime, the catch turns the failure into a fallback
               // instead of a crash.
               return D_2.a(view)
            } catch (e: NoSuchMethodError) {
                // After the first NoSuchMethodError, every view in the process uses plain alpha
                // for the rest of its life.
                transitionAlphaSupported = false
            }
        }
        // Reached both when the flag was already false and right after it is cleared.
        return view.alpha
    }

    fun setTransitionAlpha(view: View, alpha: Float) {
        if (transitionAlphaSupported) {
            try {
                // The return skips the plain-alpha fallback when this call succeeds.
                D_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        view.alpha = alpha
    }
}

// Stand-in for Firebase Analytics: events are accepted and nothing is sent.
// a(params, name) is the logEvent form the app calls.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun a(params: Bundle?, name: String) {}
    fun logEvent(name: String, params: Bundle?) = a(params, name)

    companion object {
        private val instance = FirebaseAnalytics()
        @JvmStatic fun getInstance(context: Context) = instance
    }
}

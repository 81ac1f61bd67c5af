// Stand-in for Firebase Analytics: events are accepted and nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {}

    companion object {
        private val instance = FirebaseAnalytics()
        /**
         * The context argument is ignored.
         */
        @JvmStatic fun getInstance(context: Context) = instance
    }
}

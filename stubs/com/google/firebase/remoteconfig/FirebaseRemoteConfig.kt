// Stand-in for Firebase Remote Config: nothing is fetched; every key answers the default
// (false / 0 / "") and the tasks complete at once.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = this
        fun setFetchTimeoutInSeconds(seconds: Long) = this
        fun build() = FirebaseRemoteConfigSettings()
    }
}

class FirebaseRemoteConfig private constructor() {
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)
    /**
     * The resource is never read, so the getters below give false, 0 or "" instead of its
     * defaults, as the real class would.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = Tasks.forResult(null)
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)
    fun getBoolean(key: String): Boolean = false
    fun getLong(key: String): Long = 0L
    fun getDouble(key: String): Double = 0.0
    fun getString(key: String): String = ""

    companion object {
        private val instance = FirebaseRemoteConfig()
        @JvmStatic fun getInstance() = instance
    }
}

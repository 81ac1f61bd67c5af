// Stand-in for ML Kit's model management (com.google.mlkit:common): models "download" at once, no network;
// the downloaded set lives in memory for the process.
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class RemoteModel(val modelName: String) {
    override fun equals(other: Any?) = other is RemoteModel && other.javaClass == javaClass && other.modelName == modelName
    override fun hashCode() = modelName.hashCode()
}

class DownloadConditions private constructor(val isWifiRequired: Boolean) {
    constructor() : this(false)

    class Builder {
        private var wifi = false
        fun requireWifi() = apply { wifi = true }
        fun build() = DownloadConditions(wifi)
    }
}

class RemoteModelManager private constructor() {
    private val downloaded = LinkedHashSet<RemoteModel>()

    /**
     * The conditions are ignored, so requireWifi has no effect, and the Task is already complete,
     * whereas the real manager downloads over the network and completes later.
     */
    fun download(model: RemoteModel, conditions: DownloadConditions): Task<Void> {
        synchronized(downloaded) { downloaded.add(model) }
        return Tasks.forResult(null)
    }

    fun isModelDownloaded(model: RemoteModel): Task<Boolean> =
        Tasks.forResult(synchronized(downloaded) { model in downloaded })

    fun deleteDownloadedModel(model: RemoteModel): Task<Void> {
        synchronized(downloaded) { downloaded.remove(model) }
        return Tasks.forResult(null)
    }

    fun <T : RemoteModel> getDownloadedModels(type: Class<T>): Task<Set<T>> {
        val models = synchronized(downloaded) { downloaded.filterIsInstance(type).toMutableSet() }
        return Tasks.forResult(models)
    }

    companion object {
        private val instance = RemoteModelManager()
        @JvmStatic
        fun getInstance() = instance
    }
}

/*
 * Plays several roles through four untyped fields that each method casts to the type it needs, so
 * a caller must have stored matching objects before calling. updateRapidResponsePaths writes three
 * rapid-response files for a language pair, then overwrites scope, sessions and queue with the
 * paths it finds, or null. addSession and removeSession keep a map of SessionRef entries and tell
 * a SessionManager when a cached session is released. enqueueMessage buffers Messages in a deque,
 * and dispatchQueued drains them into a coroutine task; a wrong stored type fails with
 * ClassCastException at the cast.
 */
package app.store.dao

import android.os.Message
import android.util.Log
import com.google.android.gms.internal.mlkit_translate.zzoo
import com.google.android.gms.internal.mlkit_translate.zzoq
import com.google.android.gms.internal.mlkit_translate.zzor
import com.google.android.gms.internal.mlkit_translate.zzsb
import com.google.android.gms.internal.mlkit_translate.zzsc
import com.google.android.gms.internal.mlkit_translate.zztc
import com.google.android.gms.internal.mlkit_translate.zzvd
import com.google.android.gms.internal.mlkit_translate.zzvy
import com.google.mlkit.nl.translate.internal.TranslateJni
import coroutines.CoroutineLaunchers
import dispatch.DispatchContext
import keys.SessionKey
import messaging.SendQueuedMessagesTask
import model.ModelType
import sessions.SessionCallback
import sessions.SessionEvent
import sessions.SessionManager
import sessions.SessionRef
import translation.ModelPaths
import translation.RapidResponseWriter
import translation.TranslateFiles
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.LinkedBlockingDeque

class SessionLifecycleClient() {

    /**
     * Read as a DispatchContext by dispatchQueued; updateRapidResponsePaths replaces it with a
     * path string or null.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Cast to HashMap<SessionKey, SessionRef> by addSession and removeSession;
     * updateRapidResponsePaths replaces it with a path string or null.
     */
    @JvmField
    var sessions: Any? = null

    /**
     * Cast to ReferenceQueue in addSession and to LinkedBlockingDeque in enqueueMessage and
     * dispatchQueued; updateRapidResponsePaths replaces it with a path string or null.
     */
    @JvmField
    var queue: Any? = null

    /**
     * Cast to TranslateJni in updateRapidResponsePaths and to both SessionCallback and
     * SessionManager in removeSession.
     */
    @JvmField
    var translator: Any? = null

    constructor(translator: TranslateJni?) : this() {
        this.translator = translator
    }

    // Writes the rapid response files for the language pair, then records which of them exist in dataDirPath.
    fun updateRapidResponsePaths(dataDirPath: String, sourceLanguage: String, targetLanguage: String) {
        val loader = (translator as TranslateJni).d
        val modelManager = loader.config
        val relativeDirectory = ModelPaths.relativeDirectory(sourceLanguage, targetLanguage)
        // Files are written under this resolved directory, but the existence checks below look in
        // dataDirPath, so the stored paths depend on what dataDirPath holds.
        val rootDirectory: File = loader.files.resolveDirectory(relativeDirectory, ModelType.TRANSLATE, false)
        val rapidResponseSubdir = RapidResponseWriter.pairName(sourceLanguage, targetLanguage)
        try {
            TranslateFiles.ensureDirectory(rootDirectory)
            val remoteConfig = modelManager.values as zzvy
            // Each file name and its remote config key end in the same pairName suffix, e.g.
            // nmt_rapid_response_<pair>.pb.bin is filled from
            // nl_translate_rapid_response_nmt_<pair>. The three writes run in order, so an
            // IOException skips the ones after it.
            RapidResponseWriter.writeFile(rootDirectory, "nmt_rapid_response_${RapidResponseWriter.pairName(sourceLanguage, targetLanguage)}.pb.bin", remoteConfig.zzf("nl_translate_rapid_response_nmt_$rapidResponseSubdir"))
            RapidResponseWriter.writeFile(rootDirectory, "fallback_to_pb_${RapidResponseWriter.pairName(sourceLanguage, targetLanguage)}.pb.bin", remoteConfig.zzf("nl_translate_rapid_response_pbmt_$rapidResponseSubdir"))
            RapidResponseWriter.writeFile(rootDirectory, "stt_rapid_response_${RapidResponseWriter.pairName(sourceLanguage, targetLanguage)}.pb.bin", remoteConfig.zzf("nl_translate_rapid_response_stt_$rapidResponseSubdir"))
        } catch (error: IOException) {
            // The IOException is not rethrown: a load event carrying the language pair and
            // RAPID_RESPONSE_COULD_NOT_BE_WRITTEN is recorded, and the method goes on to the
            // checks below.
            val alternateMetadata = zztc().also {
                it.zza(sourceLanguage)
                it.zzb(targetLanguage)
            }.zzc()
            val logger = loader.logger
            val failure = zzsb()
            failure.zze(alternateMetadata)
            failure.zzg(zzsc.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN)
            val record = zzor()
            record.zze(zzoo.TYPE_THICK)
            record.zzj(failure.zzj())
            logger.recorder.zzd(zzvd.zzf(record), zzoq.ON_DEVICE_TRANSLATOR_LOAD)
        }
        val nmtFile = File(dataDirPath, "nmt_rapid_response_${RapidResponseWriter.pairName(sourceLanguage, targetLanguage)}.pb.bin")
        val fallbackFile = File(dataDirPath, "fallback_to_pb_${RapidResponseWriter.pairName(sourceLanguage, targetLanguage)}.pb.bin")
        val sttFile = File(dataDirPath, "stt_rapid_response_${RapidResponseWriter.pairName(sourceLanguage, targetLanguage)}.pb.bin")
        // Each field holds the file's path only if the file exists at this moment, otherwise null.
        scope = if (nmtFile.exists()) nmtFile.path else null
        sessions = if (fallbackFile.exists()) fallbackFile.path else null
        queue = if (sttFile.exists()) sttFile.path else null
    }

    /**
     * Shares its lock with the block in removeSession, so a put and the clearing of a replaced
     * entry cannot interleave with a removal.
     */
    @Synchronized
    fun addSession(key: SessionKey, event: SessionEvent) {
        val ref = SessionRef(key, event, this.queue as ReferenceQueue<SessionEvent>)
        (this.sessions as HashMap<SessionKey, SessionRef>).put(key, ref)?.let {
            it.session = null
            it.clear()
        }
    }

    fun removeSession(ref: SessionRef) {
        // The manager is notified outside the lock.
        val session = synchronized(this) {
            (this.sessions as HashMap<SessionKey, SessionRef>).remove(ref.key)
            // The map entry is removed first; the manager is told only when the ref is cacheable
            // and still holds a session.
            if (!ref.cacheable) return
            ref.session ?: return
        }
        // The released session is wrapped in a new SessionEvent with the ref's key and the
        // translator as callback before onSessionReleased is called.
        val event = SessionEvent(session, true, false, ref.key, this.translator as SessionCallback)
        (this.translator as SessionManager).onSessionReleased(ref.key, event)
    }

    fun enqueueMessage(message: Message) {
        val queue = this.queue as LinkedBlockingDeque<Message>
        // offer returns false instead of blocking when a capacity-bounded deque is full; the
        // message is then dropped and only logged.
        if (queue.offer(message)) Log.d("SessionLifecycleClient", "Queued message ${message.what}. Queue size ${queue.size}") else Log.d("SessionLifecycleClient", "Failed to enqueue message ${message.what}. Dropping.")
    }

    fun dispatchQueued(messageCode: Int) {
        val queue = this.queue as LinkedBlockingDeque<Message>
        val drain = ArrayList<Message>()
        // drainTo empties the deque, so messages enqueued after this point wait for the next
        // dispatch; the new message is added after the drained ones and always goes last.
        queue.drainTo(drain)
        val message = Message.obtain(null, messageCode, 0, 0)
        drain.add(message)
        CoroutineLaunchers.launch(CoroutineLaunchers.scopeOf(this.scope as DispatchContext), null, 0, SendQueuedMessagesTask(this, drain, null), 3)
    }

    companion object {

        @JvmStatic
        fun findLatestMessage(client: SessionLifecycleClient, collection: ArrayList<Message>, i: Int): Message? {
            val arrayList = ArrayList<Message>()
            for (message in collection) {
                if (message.what == i) {
                    arrayList.add(message)
                }
            }
            val iterator = arrayList.iterator()
            var latest: Message? = null
            if (iterator.hasNext()) {
                latest = iterator.next()
                if (iterator.hasNext()) {
                    var latestWhen = latest.getWhen()
                    do {
                        val candidate = iterator.next()
                        val candidateWhen = candidate.getWhen()
                        if (latestWhen < candidateWhen) {
                            latest = candidate
                            latestWhen = candidateWhen
                        }
                    } while (iterator.hasNext())
                }
            }
            return latest
        }

    }

}

/*
 * Queries MediaStore for external audio, newest addition first. The returned flow is cold: it runs
 * the query and emits the whole list once per collection, in the collector's context.
 */
package app.audio.data

import android.content.Context
import android.provider.MediaStore
import app.audio.ui.AudioItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The device's audio files, newest first, from MediaStore. */
class AudioRepository(context: Context) {
    private val resolver = context.applicationContext.contentResolver

    fun fetchAudiosFlow(): Flow<List<AudioItem>> = flow {
        val items = ArrayList<AudioItem>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED
        )
        // A null cursor skips the loop, so an empty list is emitted.
        resolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                // Column indices follow the projection order. The two dates are seconds in
                // MediaStore and are scaled to milliseconds, so 60 becomes 60_000. A missing title
                // or path becomes an empty string.
                items.add(
                    AudioItem(
                        c.getLong(0), c.getString(1) ?: "", c.getString(2) ?: "",
                        c.getLong(3) * 1000, c.getLong(4) * 1000
                    )
                )
            }
        }
        emit(items)
    }
}

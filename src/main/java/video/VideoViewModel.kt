/*
 * Reads the device's videos from MediaStore into a state flow. fetchVideoFromLocal runs the query
 * on the IO dispatcher, builds the whole list, and then replaces videos in one assignment. videos
 * is empty until the first fetch completes, and each later fetch replaces the list rather than
 * appending to it.
 */
package video

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import app.model.TitledTimedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The device's videos, newest first, from MediaStore. */
class VideoViewModel(application: Application) : AndroidViewModel(application) {
    private val _videos = MutableStateFlow<List<TitledTimedItem>>(emptyList())
    val videos: StateFlow<List<TitledTimedItem>> = _videos

    suspend fun fetchVideoFromLocal() {
        _videos.value = withContext(Dispatchers.IO) {
            val items = ArrayList<TitledTimedItem>()
            val projection = arrayOf(
                MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION
            )
            // A null cursor leaves the list empty. use closes the cursor even if reading a row
            // throws.
            getApplication<Application>().contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC"
            )?.use { c ->
                while (c.moveToNext()) {
                    // Column indexes follow the projection order. The two date columns are
                    // converted from seconds to milliseconds (5 becomes 5000), duration is taken
                    // as stored, and a null title or path becomes "".
                    items.add(
                        TitledTimedItem(
                            c.getLong(0), c.getString(1) ?: "", c.getString(2) ?: "",
                            c.getLong(3) * 1000, c.getLong(4) * 1000, c.getLong(5)
                        )
                    )
                }
            }
            items
        }
    }
}

package app.store.dao

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.widget.Toast

/**
 * Loads raw sounds into a SoundPool and plays them by their raw resource id.
 */
class TranslatorHelper {
    var first: Any? = null
    var second: Any? = null
    var extra: Any? = null

    constructor(first: Any?, second: Any?, extra: Any?) {
        this.first = first
        this.second = second
        this.extra = extra
    }

    constructor(context: Context, list: List<Number>) {
        this.first = context
        this.extra = LinkedHashMap<Int, Int>()
        // More than 256 ids throws before any sound is loaded.
        if (list.size > 256) {
            throw RuntimeException("oops. list is limit over")
        }

        if (this.second != null) {
            for (number in list) {
                val intValue = number.toInt()
                val soundPool2 = this.second as SoundPool?
                soundPool2?.unload(intValue)
            }
        }

        val audioAttributesBuild = AudioAttributes.Builder()
            .setUsage(14)
            .setContentType(4)
            .build()

        // At most one stream, so only one sound plays at a time.
        this.second = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributesBuild)
            .build()

        // Keys are the given resource ids and values the sound ids from load; a duplicate id keeps
        // its last load. Loading is asynchronous, so a sound may not play right away.
        for (number in list) {
            val intValue2 = number.toInt()
            val soundPool3 = this.second as SoundPool?
            if (soundPool3 != null) {
                val sound = soundPool3.load(this.first as Context, intValue2, 1)
                (this.extra as LinkedHashMap<Int, Int>)[intValue2] = sound
            }
        }
    }

    /** Plays the sound loaded for raw resource [id]. */
    fun playSound(id: Int) = playSound(this, id)

    /** Plays the first loaded sound. */
    fun playSound() {
        (this.extra as LinkedHashMap<Int, Int>).keys.firstOrNull()?.let { playSound(it) }
    }

    fun release() = releaseSounds()

    /**
     * Clearing the map makes playSound show its toast for every id instead of passing ids from the
     * released pool.
     */
    fun releaseSounds() {
        (this.second as SoundPool?)?.release()
        (this.extra as LinkedHashMap<*, *>).clear()
    }

    companion object {
        /**
         * Volume 1.0 on both channels, priority 1, no loop, normal rate; an id not loaded by the
         * constructor shows a short toast.
         */
        @JvmStatic
        fun playSound(helper: TranslatorHelper, id: Int) {
            val mapFromIdToStream = helper.extra as LinkedHashMap<Int, Int>
            var rawSound = mapFromIdToStream[id]
            if (rawSound != null) {
                (helper.second as SoundPool?)?.play(
                    rawSound,
                    1.toFloat(),
                    1.toFloat(), 1, 0, 1.toFloat()
                )
            } else {
                Toast.makeText(helper.first as Context, "Not found sound", 0).show()
            }
            return
        }
    }
}

/*
 * Builds a single-stream SoundPool from a list of raw resource ids. It keeps a map from each
 * resource id to the sound id that SoundPool.load returned, so playSound can look sounds up by
 * resource id. The fields are typed Any? and cast on every use, so they must hold a Context, a
 * SoundPool and a LinkedHashMap<Int, Int>. After releaseSounds the pool is released and the map is
 * empty, and nothing in the class loads the sounds again.
 */
package app.store.dao

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.widget.Toast

/**
 * Loads raw sounds into a SoundPool and plays them by their raw resource id.
 */
class SoundPoolManager {
    var context: Any? = null
    var soundPool: Any? = null
    var soundIds: Any? = null

    /**
     * Stores the values as given; playSound and releaseSounds later cast soundIds to LinkedHashMap
     * and soundPool to SoundPool, so a null soundIds or a value of another type makes those casts
     * throw.
     */
    constructor(context: Any?, soundPool: Any?, soundIds: Any?) {
        this.context = context
        this.soundPool = soundPool
        this.soundIds = soundIds
    }

    constructor(context: Context, list: List<Number>) {
        this.context = context
        this.soundIds = LinkedHashMap<Int, Int>()
        // More than 256 ids throws before any sound is loaded.
        if (list.size > 256) {
            throw RuntimeException("oops. list is limit over")
        }

        if (this.soundPool != null) {
            for (number in list) {
                val intValue = number.toInt()
                val soundPool2 = this.soundPool as SoundPool?
                soundPool2?.unload(intValue)
            }
        }

        val audioAttributesBuild = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // At most one stream, so only one sound plays at a time.
        this.soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributesBuild)
            .build()

        // Keys are the given resource ids and values the sound ids from load; a duplicate id keeps
        // its last load. Loading is asynchronous, so a sound may not play right away.
        for (number in list) {
            val intValue2 = number.toInt()
            val soundPool3 = this.soundPool as SoundPool?
            if (soundPool3 != null) {
                // Passes priority 1 to load; the returned sound id, not the resource id, is what
                // SoundPool.play needs later.
                val sound = soundPool3.load(this.context as Context, intValue2, 1)
                (this.soundIds as LinkedHashMap<Int, Int>)[intValue2] = sound
            }
        }
    }

    /** Plays the sound loaded for raw resource [id]. */
    fun playSound(id: Int) = playSound(this, id)

    /** Plays the first loaded sound. */
    fun playSound() {
        (this.soundIds as LinkedHashMap<Int, Int>).keys.firstOrNull()?.let { playSound(it) }
    }

    /**
     * Does exactly what releaseSounds does.
     */
    fun release() = releaseSounds()

    /**
     * Clearing the map makes playSound show its toast for every id instead of passing ids from the
     * released pool.
     */
    fun releaseSounds() {
        (this.soundPool as SoundPool?)?.release()
        (this.soundIds as LinkedHashMap<*, *>).clear()
    }

    companion object {
        /**
         * Volume 1.0 on both channels, priority 1, no loop, normal rate; an id not loaded by the
         * constructor shows a short toast.
         */
        @JvmStatic
        fun playSound(helper: SoundPoolManager, id: Int) {
            val mapFromIdToStream = helper.soundIds as LinkedHashMap<Int, Int>
            // Null means the id was never loaded or releaseSounds has cleared the map.
            var rawSound = mapFromIdToStream[id]
            if (rawSound != null) {
                (helper.soundPool as SoundPool?)?.play(
                    rawSound,
                    1.toFloat(),
                    1.toFloat(), 1, 0, 1.toFloat()
                )
            } else {
                Toast.makeText(helper.context as Context, "Not found sound", Toast.LENGTH_SHORT).show()
            }
            return
        }
    }
}

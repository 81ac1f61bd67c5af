package app.audio.ui

import app.audio.data.AudioRepository
import com.seltavia.aitranslator.databinding.ActivityAudiosBinding
import com.seltavia.aitranslator.ui.features.get_audio.AudiosActivity

/**
 * Lazy values of [AudiosActivity]: type 0 builds the ViewModel factory,
 * any other type inflates the screen binding.
 */
class AudiosLazyProvider(
    private val activity: AudiosActivity,
    private val type: Int
) : () -> Any {

    /**
     * Returns Any, so callers cast to the type chosen by type.
     */
    override fun invoke(): Any =
        when (type) {
            // Each call builds a new repository and factory; nothing is cached here.
            0 -> ViewModelFactory(AudioRepository(activity))
            else -> ActivityAudiosBinding.inflate(activity.layoutInflater)
        }
}

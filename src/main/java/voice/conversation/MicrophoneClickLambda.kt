/*
 * Handles a microphone tap by hiding the tapped button and starting and showing both microphone
 * animations. It then asks the owner fragment to start speech recognition for the side that kind
 * selects.
 */
package voice.conversation

import android.view.View
import databinding.FragmentVoiceConversationBinding
import state.SourceSide
import state.TargetSide
import ui.ViewUtils

/** Microphone click: kind 0 listens on the source side, any other kind on the target side. */
internal class MicrophoneClickLambda(
    private val kind: Int,
    private val binding: FragmentVoiceConversationBinding,
    private val owner: VoiceConversationFragment
) : (Any?) -> Unit {
  override operator fun invoke(value: Any?) {
    val view = value as View
    ViewUtils.hide(view)
    // Both animations run whichever microphone was tapped, since the steps before the when do not
    // depend on kind.
    binding.microphoneMeAnimation.playAnimation()
    ViewUtils.show(binding.microphoneMeAnimation)
    binding.microphoneOtherAnimation.playAnimation()
    ViewUtils.show(binding.microphoneOtherAnimation)
    when (kind) {
        0 -> {
            owner.startSpeechRecognition(SourceSide)
        }
        else -> {
            owner.startSpeechRecognition(TargetSide)
        }
    }
    return
  }
}

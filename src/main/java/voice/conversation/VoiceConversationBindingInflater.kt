/*
 * Builds the fragment's view binding by hand. It inflates the layout, attaches it to the parent if
 * asked, then looks up each required view by resource id. A missing view fails fast with a
 * NullPointerException that names the resource. Some lookups only check that a view exists and
 * keep nothing. The rest, together with SingleTextBinding wrappers for the two language labels,
 * are passed to the FragmentVoiceConversationBinding constructor. The fragment's base class
 * receives this object as its inflater.
 */
package voice.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import databinding.FragmentVoiceConversationBinding
import app.binding.SingleTextBinding

/** Inflates the voice conversation layout and binds its views to FragmentVoiceConversationBinding. */
internal object VoiceConversationBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentVoiceConversationBinding {
  override operator fun invoke(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean
  ): FragmentVoiceConversationBinding {
    // Inflating with attachToRoot false returns the layout's own root, while a non-null parent is
    // still used to build its layout params.
    val root = inflater.inflate(2131493014, parent, false)
    // Passing attachToParent true with a null parent throws here.
    if (attachToParent) parent!!.addView(root)
    val imageId = 2131296568
    // This view is only checked for existence; the binding does not keep it.
    root.findViewById<ImageView>(imageId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(imageId)}")
    val emptyViewId = 2131296569
    val emptyView = root.findViewById<ConstraintLayout>(emptyViewId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(emptyViewId)}")
    val guidelineId = 2131296624
    root.findViewById<Guideline>(guidelineId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(guidelineId)}")
    val targetLanguageId = 2131296691
    val targetLanguageView = root.findViewById<View>(targetLanguageId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(targetLanguageId)}")
    // The included label layout is wrapped so the fragment can set its text1 view.
    val targetLanguage = SingleTextBinding.bind(targetLanguageView)
    val sourceLanguageId = 2131296694
    val sourceLanguageView = root.findViewById<View>(sourceLanguageId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(sourceLanguageId)}")
    val sourceLanguage = SingleTextBinding.bind(sourceLanguageView)
    val ivReverseId = 2131296755
    // The fragment attaches the language swap handler to this image.
    val ivReverse = root.findViewById<ImageView>(ivReverseId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(ivReverseId)}")
    val layoutId = 2131296784
    root.findViewById<ConstraintLayout>(layoutId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(layoutId)}")
    val progressBarId = 2131296821
    root.findViewById<ContentLoadingProgressBar>(progressBarId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(progressBarId)}")
    val loadingViewId = 2131296822
    // The fragment's state collector shows or hides this frame from isLoading.
    val loadingView = root.findViewById<FrameLayout>(loadingViewId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(loadingViewId)}")
    val microphoneMeId = 2131297039
    val microphoneMe = root.findViewById<ImageView>(microphoneMeId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(microphoneMeId)}")
    val microphoneMeAnimationId = 2131297040
    // MicrophoneClickLambda plays and shows this animation, along with the other microphone's
    // animation.
    val microphoneMeAnimation = root.findViewById<LottieAnimationView>(microphoneMeAnimationId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(microphoneMeAnimationId)}")
    val microphoneOtherId = 2131297041
    val microphoneOther = root.findViewById<ImageView>(microphoneOtherId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(microphoneOtherId)}")
    val microphoneOtherAnimationId = 2131297042
    val microphoneOtherAnimation = root.findViewById<LottieAnimationView>(microphoneOtherAnimationId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(microphoneOtherAnimationId)}")
    val recyclerViewId = 2131297179
    val recyclerView = root.findViewById<RecyclerView>(recyclerViewId) ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(recyclerViewId)}")
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    // Constructor arguments are positional and must keep this order.
    return FragmentVoiceConversationBinding(
        root as ConstraintLayout,
        emptyView,
        targetLanguage,
        sourceLanguage,
        ivReverse,
        loadingView,
        microphoneMe,
        microphoneMeAnimation,
        microphoneOther,
        microphoneOtherAnimation,
        recyclerView)
  }
}

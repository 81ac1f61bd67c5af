/*
 * Keeps the voice conversation screen's views: an empty-state layout, a loading overlay, the
 * message list and a reverse button. The source and target labels are bound as nested
 * SingleTextBinding objects. Each speaker has a microphone button with a Lottie animation beside
 * it. The class only stores what its public constructor receives and does no lookup or null check,
 * so the builder must supply every view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.SingleTextBinding;

/** Binding of R.layout.fragment_voice_conversation; inflate is voice.conversation.VoiceConversationBindingInflater. */
public final class FragmentVoiceConversationBinding implements ViewBinding {
    /**
     * rootView and emptyView are both ConstraintLayouts but distinct views; getRoot returns only
     * rootView.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout emptyView;
    @NonNull public final SingleTextBinding targetLanguage;
    @NonNull public final SingleTextBinding sourceLanguage;
    @NonNull public final ImageView ivReverse;
    @NonNull public final FrameLayout loadingView;
    @NonNull public final ImageView microphoneMe;
    /**
     * The animation is a separate view from the microphone image, so the two can be shown or
     * hidden independently.
     */
    @NonNull public final LottieAnimationView microphoneMeAnimation;
    @NonNull public final ImageView microphoneOther;
    @NonNull public final LottieAnimationView microphoneOtherAnimation;
    @NonNull public final RecyclerView recyclerView;

    public FragmentVoiceConversationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout emptyView,
            @NonNull SingleTextBinding targetLanguage, @NonNull SingleTextBinding sourceLanguage,
            @NonNull ImageView ivReverse, @NonNull FrameLayout loadingView, @NonNull ImageView microphoneMe,
            @NonNull LottieAnimationView microphoneMeAnimation, @NonNull ImageView microphoneOther,
            @NonNull LottieAnimationView microphoneOtherAnimation, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.targetLanguage = targetLanguage;
        this.sourceLanguage = sourceLanguage;
        this.ivReverse = ivReverse;
        this.loadingView = loadingView;
        this.microphoneMe = microphoneMe;
        this.microphoneMeAnimation = microphoneMeAnimation;
        this.microphoneOther = microphoneOther;
        this.microphoneOtherAnimation = microphoneOtherAnimation;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Shows the result of a finished sentence exercise in a non-cancelable bottom sheet and wires its
 * four buttons to the handlers in ExerciseDialogClickListener. onAttach captures the host,
 * onCreate loads state and onCreateView builds binding. onViewCreated reads all three, so it
 * relies on that lifecycle order.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seltavia.aitranslator.R
import app.binding.LearnBottomBinding as ChipPanelBinding
import app.valtenix.ui.FragmentProvider
import app.quiz.SentenceCompletedState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BottomSheetFragment
import util.ViewUtils

class ExerciseDialogFragment : BottomSheetFragment() {

    lateinit var state: SentenceCompletedState
    var exerciseHost: ExerciseHost? = null
    var binding: ChipPanelBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.learn_bottom_layout, container, false)
        binding = ChipPanelBinding.bind(root)
        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement ExerciseHost leaves this null, and the handlers then
        // skip all work on the host.
        exerciseHost = context as? ExerciseHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy is read at once, so the provider runs here. A value that is not a
        // SentenceCompletedState throws ClassCastException.
        state = lazy(FragmentProvider(this, 6)).value as SentenceCompletedState
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        // Back presses and outside taps cannot close the sheet, so it closes through the next,
        // try-again and annotation buttons, which call dismiss.
        setCancelable(false)
        (binding!!.linearRoot as TextView).setText(state.correctSentence)
        binding!!.iconOne.setImageResource(state.resultStatus.iconRes)
        (binding!!.divider as TextView).setText(state.resultStatus.textRes)
        ViewUtils.setOnSafeClickListener(ExerciseDialogSpeakListener(), binding!!.ivVolume)
        ViewUtils.setOnSafeClickListener(ExerciseDialogNextListener(), binding!!.tvNext)
        ViewUtils.setOnSafeClickListener(ExerciseDialogTryAgainListener(), binding!!.tvPre)
        ViewUtils.setOnSafeClickListener(ExerciseDialogAnnotationListener(), binding!!.tvAnnotation)
    }
}

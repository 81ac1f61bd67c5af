/*
 * Runs a sentence exercise screen with two flex-wrapped chip lists, a text-to-speech helper and a
 * banner ad. onCreate sets the layout, toolbar title and navigation clicks. It builds a selectable
 * chip adapter whose taps call onWordClick, plus a second adapter built non-selectable with no
 * callback. It then collects the view model's sentence and buffer streams into ExerciseUiUpdater
 * handlers. onDestroy releases the speech helper and resets the exercise in the view model when a
 * reset is pending during a configuration change.
 */
package com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise

import ads.AdsManager
import app.bridge.CallbackDispatcher
import androidx.core.view.ViewCompat as ViewCompatHelper
import app.favorites.CallbackAdapter
import app.common.ViewBindingProperty
import app.quiz.ui.ChipAdapter
import app.quiz.ui.AnnotationAdapter
import app.ads.BooleanNoopLambda
import app.ui.BaseActivity
import app.quiz.QuizViewModelFactoryProvider
import app.quiz.ExerciseSource
import app.quiz.ExerciseUiUpdater
import app.quiz.QuizViewModel
import app.quiz.SentencesExerciseInflater
import app.quiz.SentencesTouchListener
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.model.ExerciseCollection
import app.speech.TextToSpeechManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.view.ViewUtils
import app.binding.ActivitySentencesExerciseBinding
import app.dialog2.ExerciseHost
import util.CommonExtensions

class SentencesExerciseActivity : BaseActivity(), ExerciseHost {

    lateinit var wordAdapter: ChipAdapter
    lateinit var wordSelectedAdapter: ChipAdapter
    lateinit var textToSpeechManager: TextToSpeechManager
    var annotationAdapter: AnnotationAdapter? = null
    /**
     * Checked only in onDestroy, and acted on only when the destroy is for a configuration change;
     * it is then cleared.
     */
    var resetPending = false
    val binding: ActivitySentencesExerciseBinding by ViewBindingProperty(this, SentencesExerciseInflater)
    val viewModel: QuizViewModel by viewModels(factoryProducer = QuizViewModelFactoryProvider)
    /**
     * A Lazy object, not a delegate, so callers read collectionId.value; ExerciseSource(this, 0)
     * runs once, on the first such read.
     */
    val collectionId = lazy(ExerciseSource(this, 0))
    /**
     * The cast runs on first access of collection.value; a null or non-ExerciseCollection result
     * throws there rather than at creation.
     */
    val collection = lazy { ExerciseSource(this, 1).invoke() as ExerciseCollection }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Created before the layout and must exist by onDestroy, which releases it
        // unconditionally.
        textToSpeechManager = TextToSpeechManager(this, null)
        setContentView(binding.root)
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.root, CallbackDispatcher(this, 26))
        binding.toolbar.tvTitle.text = getString(2131886682)
        binding.rcvWordExercise.setOnTouchListener(SentencesTouchListener(0))

        ViewUtils.onSingleClick(ExerciseUiUpdater(this, 0), binding.toolbar.ivBack)
        ViewUtils.onSingleClick(ExerciseUiUpdater(this, 1), binding.toolbar.ivHome)
        ViewUtils.onSingleClick(ExerciseUiUpdater(this, 2), binding.ivPreQuestion)

        // Function reference to onWordClick(Int)
        wordAdapter = ChipAdapter(
            CallbackAdapter(1, this, SentencesExerciseActivity::class.java, "onWordClick", "onWordClick(I)V", 0, 8),
            true
        )
        // Row direction with centred justification wraps chips onto as many centred lines as they
        // need.
        binding.rcvWords.apply {
            adapter = wordAdapter
            layoutManager = FlexboxLayoutManager(this@SentencesExerciseActivity).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
            }
        }
        // Passes no click callback, so this list only displays chips.
        wordSelectedAdapter = ChipAdapter(isSelectable = false)
        binding.rcvWordsSelected.apply {
            adapter = wordSelectedAdapter
            layoutManager = FlexboxLayoutManager(this@SentencesExerciseActivity).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
            }
        }
        // Each emission of viewModel.sentence is handed to the updater built with 3, and each
        // buffer emission to the one built with 4.
        CommonExtensions.collectOnLifecycle(this, viewModel.sentence, ExerciseUiUpdater(this, 3))
        CommonExtensions.collectOnLifecycle(
            this,
            viewModel.buffer,
            ExerciseUiUpdater(this, 4)
        )
    }

    override fun onDestroy() {
        textToSpeechManager.release()
        // isChangingConfigurations is true only when the activity is being recreated, for example
        // on rotation. The view model survives that, so the reset is applied here before the new
        // instance collects its streams.
        if (isChangingConfigurations && resetPending) {
            viewModel.resetExercise()
            resetPending = false
        }
        // super.onDestroy runs last, after the speech helper is released and any reset is done.
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, so the banner is requested again each
        // time.
        AdsManager.showBanner(this, binding.frAdContainer, getString(2131886777), BooleanNoopLambda)
    }

    companion object
}

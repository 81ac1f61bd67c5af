/*
 * Shows a non-cancellable dialog with the current source and target languages and buttons to
 * close, reverse, pick either language or download, and tracks download state through
 * ExtendViewModel. onViewCreated registers the fragment as a shared-preferences listener, fills
 * both labels, wires the click listeners and starts collecting the view model's state flow into
 * handleDownloadState. Preference changes reach LanguagePrefsRouter, which receives this fragment
 * as the LanguageLabelView to update. The listener is registered in onViewCreated and removed in
 * onDestroyView, so the two calls must stay paired.
 */
package app.ui.extend

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.billing.AdUtils
import app.common.ModelCheckCompletion
import app.flags.FeatureFlags
import app.databinding.DialogOfflineModeBinding
import app.favorites.CallbackAdapter
import app.model.LanguageModelItem
import android.widget.Toast
import com.seltavia.aitranslator.R
import app.prefs.LanguageLabelView
import app.result.SuccessResult
import app.language.StringResourceMapper
import app.translator.callbacks.TranslatorActionHandler
import app.ui.BindingDialogFragment
import app.ui.DialogLayoutListener
import app.ui.state.LoadingState
import app.view.ViewUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import prefs.LanguagePrefsRouter
import util.AppUtils
import util.FlowUtils
import util.UiUtils

/**
 * Of these handlers, the click listeners invoke onDownloadAction, onSecondaryAction and
 * onTertiaryAction.
 */
class ExtendDialogFragment(
    val onPrimaryAction: TranslatorActionHandler,
    private val onDownloadAction: TranslatorActionHandler,
    private val onSecondaryAction: TranslatorActionHandler,
    private val onTertiaryAction: TranslatorActionHandler,
) : BindingDialogFragment<DialogOfflineModeBinding>(
    OfflineModeBindingInflater
), LanguageLabelView {

    /**
     * Created lazily on first access; the factory's initializer reads the application from the
     * creation extras to build the LanguageRepository.
     */
    private val viewModel: ExtendViewModel by viewModels(factoryProducer = ViewModelFactoryLambda)

    override fun isCompactLayout() = false

    /**
     * Width is 40% of the screen on tablets and 90% otherwise, e.g. a 1080 px wide phone gets 972
     * px; height wraps content. Nothing happens if the window is null.
     */
    override fun adjustDialogSize() {
        dialog?.window?.let { window ->
            val displayMetrics = resources.displayMetrics
            val context = requireContext()
            val isTablet =
                UiUtils.isTablet(context)

            val targetWidthPercent = if (isTablet) 0.4f else 0.9f
            val targetWidthPx = (displayMetrics.widthPixels * targetWidthPercent).toInt()

            window.setLayout(
                targetWidthPx,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                DialogLayoutListener(
                    this,
                    isTablet,
                    displayMetrics,
                    window,
                    targetWidthPx,
                    3
                )
            )
            // Both back press and outside touches are ignored, so the close button's dismiss() is
            // the way out.
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
        }
    }

    /**
     * Stored names go through StringResourceMapper first, so the label shows its display name
     * rather than the raw preference value.
     */
    override fun setTargetLanguageText(selectedLanguageName: String?) {
        val language = StringResourceMapper.toDisplayName(selectedLanguageName)
        binding.targetLanguage.text.setText(language)
    }

    override fun setSourceLanguageText(selectedLanguageName: String?) {
        val language = StringResourceMapper.toDisplayName(selectedLanguageName)
        binding.sourceLanguage.text.setText(language)
    }

    fun startDownload() {
        // When the flag is off, a no-connection toast is shown and no state change or check
        // happens.
        if (!FeatureFlags.flags.enabled) {
            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        val viewModel = viewModel
        // Languages are read once here; later preference changes do not affect a check already
        // running.
        val sourceLang = AppUtils.getSourceLanguage()
        val targetLang = AppUtils.getTargetLanguage()

        // Mutable holders let the two child coroutines write results that the completion handler
        // reads after they end.
        val isSourceDownloaded = Ref.BooleanRef()
        val isTargetDownloaded = Ref.BooleanRef()

        val scope = viewModel.viewModelScope

        // Both checks run as children, so the completion handler fires after both finished
        val job = scope.launch {
            // Set before either check starts, so observers see loading for the whole check.
            viewModel.uiState.value = LoadingState

            launch {
                val result = viewModel.repository.checkStatus(LanguageModelItem(sourceLang))
                // Only a SuccessResult counts as downloaded; any other result leaves the flag
                // false.
                isSourceDownloaded.element = result is SuccessResult
            }

            launch {
                val result = viewModel.repository.checkStatus(LanguageModelItem(targetLang))
                isTargetDownloaded.element = result is SuccessResult
            }
        }

        // invokeOnCompletion also fires if the job is cancelled or fails, in which case unfinished
        // checks leave their flags false.
        job.invokeOnCompletion(ModelCheckCompletion(isSourceDownloaded, isTargetDownloaded, viewModel,
            4
        ))
    }

    override fun onDestroyView() {
        // Unregistered before the view is destroyed so preference changes no longer reach this
        // fragment's bindings.
        AppUtils.prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        LanguagePrefsRouter.route(this, sharedPreferences, key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the labels are filled, so a change made after this point still reaches
        // the labels.
        AppUtils.registerPrefsListener(this)
        setSourceLanguageText(AppUtils.getSourceLanguage())
        setTargetLanguageText(AppUtils.getTargetLanguage())

        ViewUtils.setClickListener(
            { dismiss() },
            binding.ivClose
        )

        // Reversing only saves preferences; the labels change only if the resulting preference
        // change is routed back through onSharedPreferenceChanged.
        ViewUtils.setClickListener(
            ClickOrInitLambda.REVERSE_CLICK_LISTENER,
            binding.ivReverse
        )

        ViewUtils.setClickListener(
            {
                // Ad-free users start the status check directly; everyone else is handed to
                // onDownloadAction.
                if (AdUtils.isAdFree()) {
                    startDownload()
                } else onDownloadAction()
            },
            binding.btnDownload
        )

        ViewUtils.setClickListener(
            { onSecondaryAction() },
            binding.sourceLanguage.root
        )

        ViewUtils.setClickListener(
            { onTertiaryAction() },
            binding.targetLanguage.root
        )

        val viewModel = viewModel
        val host: ExtendDialogFragment = this@ExtendDialogFragment
        val state = viewModel.uiStateFlow
        // Wraps this fragment's handleDownloadState as the callback that receives each emitted
        // ExtendUIState.
        val block = CallbackAdapter(
            1,
            host,
            ExtendDialogFragment::class.java,
            "handleDownloadState",
            "handleDownloadState(Lcom/seltavia/aitranslator/ui/state/ExtendUIState;)V",
            0,
            19
        )

        // Collection is bound to this fragment as host, so it follows the fragment's lifecycle
        // rather than the dialog's.
        FlowUtils.collectWhileViewStarted(
            host,
            state,
            block
        )
    }
}

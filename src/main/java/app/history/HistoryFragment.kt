/*
 * Shows the saved translation history in a vertical list and handles three actions on each row:
 * delete, copy and play aloud. The view model's item list is observed for the life of the view,
 * and each update goes to the adapter and toggles the empty-state group. Playback uses a
 * text-to-speech manager that is created in onViewCreated and shut down in onDestroyView, so it
 * lives only as long as the view. A native ad is loaded again into the layout's template on every
 * resume.
 */
package app.history

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.languages.HistoryAdapter
import ads.AdsManager
import app.ui.BindingFragment
import app.binding.FragmentTranslatorHistoryBinding
import app.model.HistoryItem
import app.speech.TextToSpeechManager

import com.seltavia.aitranslator.R

import util.ContextUtils
import viewmodel.HistoryViewModel

class HistoryFragment : BindingFragment<FragmentTranslatorHistoryBinding>(HistoryBindingInflater) {

    val viewModel: HistoryViewModel by viewModels(factoryProducer = HistoryViewModelFactoryProvider)
    /**
     * Stays -1 until an item is played, then holds the id of the last item sent to speech.
     */
    var selectedItemId: Long = -1L

    private lateinit var historyAdapter: HistoryAdapter
    lateinit var textToSpeechManager: TextToSpeechManager

    override fun onDestroyView() {
        textToSpeechManager.shutdown()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AdsManager.loadNativeAdWithDefaults(
            requireContext(),
            binding.myTemplate,
            R.string.history_nativ_id_first,
            AdsManager.isNativeEnabled
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textToSpeechManager = TextToSpeechManager(requireContext(), null)

        historyAdapter = HistoryAdapter(
            ::onDeleteHistoryClick,
            ::onCopyHistoryClick,
            ::onPlayHistoryClick
        )

        binding.recyclerView.adapter = historyAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Tied to viewLifecycleOwner so that updates stop once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) {
            historyAdapter.submitList(it)
            // Empty-state views are shown only when there is no history
            binding.groupNoData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun onDeleteHistoryClick(item: HistoryItem) {
        SpeechStopOrDeleteAction(this, item, 1).invoke()
    }

    private fun onCopyHistoryClick(item: HistoryItem) {
        viewModel.copyHistoryItem(item) { copiedText ->
            ContextUtils.copyText(requireContext(), copiedText)
        }
    }

    private fun onPlayHistoryClick(item: HistoryItem) {
        selectedItemId = item.id
        textToSpeechManager.speak(item.sourceText, item.sourceLanguage)
    }
}

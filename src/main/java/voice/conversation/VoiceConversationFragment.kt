/*
 * Hosts the voice conversation screen. A microphone tap launches the system speech recognizer for
 * one side, and recognized text goes to the view model's sendMessage. The view model's state and
 * message flows then drive the list and text-to-speech playback. The adapter, click listeners and
 * text-to-speech manager are created in onViewCreated. The preference listener and speech manager
 * are released in onDestroyView, so those lateinit fields are usable only in between. The result
 * launcher is registered in onCreate, because the Activity Result API requires registration before
 * the fragment is started.
 */
package voice.conversation

import app.tracklist.TrackAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.Voice
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BindingFragment
import click.ClickListeners
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import app.audios.model.ConversationStateValue
import databinding.FragmentVoiceConversationBinding
import kotlinx.coroutines.launch
import languages.LanguageNames
import model.ConversationMessage
import preferences.LanguagePreferenceListener
import translation.toDisplayText
import app.speech.TextToSpeechManager
import java.util.Locale
import util.AppUtils
import util.collectFlow
import util.showToast

public class VoiceConversationFragment : BindingFragment<FragmentVoiceConversationBinding>(VoiceConversationBindingInflater), LanguagePreferenceListener {
  /**
   * The first access casts the host activity, so it throws if the fragment is not attached or the
   * host is not a HomeActivity.
   */
  internal val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
  
  val viewModel: ConversationViewModel by viewModels(factoryProducer = DefaultStateSupplier)
  
  private lateinit var speechInputLauncher: ActivityResultLauncher<Intent>
  
  public lateinit var textToSpeechManager: TextToSpeechManager
  
  /**
   * ConversationFragmentLambda reads this adapter to submit lists and compare item counts.
   */
  internal lateinit var conversationAdapter: TrackAdapter
  override val isBackEnabled: Boolean get() = true
  override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
    super.onSharedPreferenceChanged(preferences, key)
  }
  override fun showSourceText(sourceText: String) {
    binding.sourceLanguage.text1.text = sourceText.toDisplayText()
    return
  }
  override fun showTranslatedText(translatedText: String) {
    binding.targetLanguage.text1.text = translatedText.toDisplayText()
    return
  }
  override fun onCreate(saved: Bundle?) {
    super.onCreate(saved)
    // Only the first recognition result is used. A cancelled result or an empty string sends
    // nothing.
    speechInputLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val spokenText = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        if (result.resultCode == Activity.RESULT_OK && !spokenText.isNullOrEmpty()) {
            // Sending runs in viewModelScope, so translation continues until the view model is
            // cleared even if the view is destroyed meanwhile.
            viewModel.viewModelScope.launch { viewModel.sendMessage(spokenText) }
        }
    }
  }
  override fun onDestroyView() {
    AppUtils.prefs.unregisterOnSharedPreferenceChangeListener(this)
    // Each new view creates a fresh manager in onViewCreated, so shutting this one down is safe to
    // repeat per view.
    textToSpeechManager.shutdown()
    super.onDestroyView()
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AppUtils.registerPrefsListener(this)
    textToSpeechManager = TextToSpeechManager(requireContext(), "com.google.android.tts")
    this.showTranslatedText(AppUtils.getTargetLanguage())
    this.showSourceText(AppUtils.getSourceLanguage())
    // The adapter calls onPlayMessage when a list item asks to play its message.
    conversationAdapter = TrackAdapter(::onPlayMessage, false)
    binding.recyclerView.adapter = (conversationAdapter)
    // With no item animator, list updates appear without change animations.
    binding.recyclerView.itemAnimator = null
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    ClickListeners.setOnClick(ViewModelInitializer.SWAP_LANGUAGES, binding.ivReverse)
    ClickListeners.setOnClick(ConversationFragmentLambda(0, this), binding.targetLanguage.root)
    ClickListeners.setOnClick(ConversationFragmentLambda(1, this), binding.sourceLanguage.root)
    ClickListeners.setOnClick(MicrophoneClickLambda(0, binding, this), binding.microphoneMe)
    ClickListeners.setOnClick(MicrophoneClickLambda(1, binding, this), binding.microphoneOther)
    // The kind numbers here must match the branches in ConversationFragmentLambda: 2 renders
    // state, 4 handles speech state, and 3 plays emitted messages.
    collectFlow(viewModel.stateFlow, ConversationFragmentLambda(2, this))
    collectFlow(textToSpeechManager.stateFlow, ConversationFragmentLambda(4, this))
    collectFlow(viewModel.messageFlow, ConversationFragmentLambda(3, this))
  }
  /**
   * Speaks the translated text in a locale built from the message's target language code. For
   * example, "fr" becomes Locale("fr"). It then hands the message to the view model's addMessage.
   */
  internal fun onPlayMessage(message: ConversationMessage) {
    textToSpeechManager.text = message.translatedText
    val locale = Locale(message.targetLanguage)
    textToSpeechManager.setLanguage(locale)
    textToSpeechManager.setLanguage(locale)
    Voice(locale.toLanguageTag(), locale, 400, 400, false, null)
    textToSpeechManager.speak()
    viewModel.addMessage(message)
  }
  internal fun startSpeechRecognition(side: ConversationStateValue) {
    // The side is recorded before launching so that sendMessage later reads the side the user
    // tapped.
    viewModel.setSourceSide(side)
    val code = side.languageCode()
    val speechIntent = Intent("android.speech.action.RECOGNIZE_SPEECH")
    speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
    speechIntent.putExtra("android.speech.extra.PROMPT", getString(2131886698))
    // When LanguageNames has no entry for the code, the raw code is passed as the recognizer
    // language.
    speechIntent.putExtra("android.speech.extra.LANGUAGE", LanguageNames.names[code] ?: code)
    try {
        speechInputLauncher.launch(speechIntent)
    }
    catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        // A device with no activity for the speech recognition intent gets a toast instead of a
        // crash.
        homeActivity.showToast(getString(2131886697))
    }
  }
  companion object {
    /**
     * Lets other code play a message through a given fragment's text-to-speech manager.
     */
    fun speakMessage(fragment: VoiceConversationFragment, message: ConversationMessage) = fragment.onPlayMessage(message)
  }
}

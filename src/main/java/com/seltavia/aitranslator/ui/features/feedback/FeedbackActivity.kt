/*
 * Collects a feedback topic, an optional message and up to three images, then hands them to an
 * email app through a chooser. onCreate registers one image picker (the photo picker from API 30,
 * GetContent below it), fills the topic list and the horizontal image strip, and binds the
 * buttons. Picked images land in imageAdapter, whose current list becomes the attachment list on
 * send. updateSendState runs after each text edit, sets canSubmit and the send button's selected
 * look, and the send click does nothing while canSubmit is false.
 */
package com.seltavia.aitranslator.ui.features.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ViewBindingProperty
import app.common.click
import app.common.getDisplayNameFromUri
import app.languages.FeedbackAdapter
import app.languages.ImagePreviewAdapter
import app.languages.ImagePreviewItem
import app.model.LanguageOption
import app.ui.BaseActivity
import com.seltavia.aitranslator.R
import app.binding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity() {

    /**
     * Only one of these two launchers is registered, chosen by the same SDK test the pick button
     * uses, so the other stays null.
     */
    var mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var legacyMediaPickerLauncher: ActivityResultLauncher<String>? = null
    /**
     * Starts false, so send is ignored until updateSendState has seen a selected topic.
     */
    var canSubmit = false

    val binding by ViewBindingProperty(this, ActivityFeedbackBinding::inflate)
    val feedbackAdapter by lazy { FeedbackAdapter(this) }
    val imageAdapter by lazy { ImagePreviewAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Launchers are registered here in onCreate because registerForActivityResult must run
        // before the activity reaches STARTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaPickerLauncher =
                registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
                    // The result is null when the user leaves the picker without choosing, and
                    // then nothing is added.
                    it?.let {
                        // Passed to getDisplayNameFromUri as the fallback name for the preview
                        // entry.
                        val fallbackName = getString(R.string.media)
                        val item = ImagePreviewItem(
                            uri = it.toString(),
                            displayName = getDisplayNameFromUri(
                                this,
                                it,
                                fallbackName
                            )
                        )
                        imageAdapter.add(item)
                    }
                }
        } else {
            legacyMediaPickerLauncher = registerForActivityResult(
                ActivityResultContracts.GetContent()
            ) { uri ->
                uri?.let {
                    val fallbackName = getString(R.string.media)
                    val item = ImagePreviewItem(
                        uri = it.toString(),
                        displayName = getDisplayNameFromUri(
                            this,
                            it,
                            fallbackName
                        )
                    )
                    imageAdapter.add(item)
                }
            }
        }

        val feedbackSuggestions = listOf(
            LanguageOption(R.string.feedback_themes_content_accuracy),
            LanguageOption(R.string.feedback_themes_ui_experience),
            LanguageOption(R.string.feedback_themes_bug_performance),
            LanguageOption(R.string.feedback_themes_content_licensing),
            LanguageOption(R.string.feedback_themes_privacy_concerns),
            LanguageOption(R.string.specific_thing),
        )

        binding.rvLanguages.run {
            adapter = feedbackAdapter.apply { submitList(feedbackSuggestions) }
            layoutManager = LinearLayoutManager(this@FeedbackActivity)
            isNestedScrollingEnabled = false
        }

        binding.rvImages.run {
            adapter = imageAdapter
            layoutManager = LinearLayoutManager(this@FeedbackActivity, LinearLayoutManager.HORIZONTAL, false)
            // With no item animator, added images show up at once in the strip.
            itemAnimator = null
        }

        binding.btnBack.click { finish() }
        binding.btnPickPicture.click {
            // At most three images go with a message.
            if (imageAdapter.itemCount >= 3) {
                showToast(R.string.max_attachments_error)
                return@click
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                mediaPickerLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            else
                legacyMediaPickerLauncher?.launch("image/*")
        }
        binding.btnSend.click {
            // canSubmit is only recomputed by updateSendState, which runs on text edits and topic
            // picks.
            if (!canSubmit) return@click

            val message = binding.etFeedback.text.trim().toString()

            // The first selected topic's string id, or null when no topic is selected.
            val selected = feedbackAdapter.currentList.firstOrNull { it.selected }?.resId

            // Only the content-accuracy topic gets its own subject; every other topic, and a null
            // selection, gets the general subject.
            val subject = if (selected == R.string.feedback_themes_content_accuracy) {
                R.string.feedback_topic_content_accuracy
            } else {
                R.string.feedback_topic_general
            }
            // Splitting on commas lets each constant hold several recipients; a single address
            // gives a one-element array, which is the String array form EXTRA_EMAIL and EXTRA_CC
            // take.
            val to = "support@feedback.example".split(",").toTypedArray()
            val cc = "developer@feedback.example".split(",").toTypedArray()

            // The bare "mailto:" selector limits the handlers to email apps; the recipients travel
            // in the extras, and the SEND_MULTIPLE intent carries the attached images.
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.selector = Intent(Intent.ACTION_SENDTO, "mailto:".toUri())
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageAdapter.currentList.map { it.uri }))
            intent.putExtra(Intent.EXTRA_EMAIL, to)
            intent.putExtra(Intent.EXTRA_CC, cc)
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(subject))
            intent.putExtra(Intent.EXTRA_TEXT, message)

            try {
                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(R.string.send_feedback_title)
                    )
                )
                // The toast and the closing run as soon as the chooser starts, whether or not a
                // mail is actually sent.
                showToast(R.string.feedback_toast_thank_you)
                finishWithAnimation()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        // Each edit recomputes canSubmit, so clearing the text under the specific-thing topic
        // turns sending off again.
        binding.etFeedback.doAfterTextChanged { updateSendState() }
    }

    // Sending needs a selected topic; the "specific thing" topic also needs a non-blank message.
    fun updateSendState() {
        val hasTopic = feedbackAdapter.currentList.any { it.selected }
        val isSpecific = feedbackAdapter.currentList.any { it.selected && it.resId == R.string.specific_thing }
        // For any topic other than the specific one, the or-clause makes hasMessage true, so the
        // text only matters for that topic.
        val hasMessage = binding.etFeedback.text.trim().isNotEmpty() || !isSpecific
        // Example: specific thing selected with a text of only spaces gives hasTopic true and
        // hasMessage false, so the button is unselected; any other topic with an empty text gives
        // true.
        binding.btnSend.isSelected = hasTopic && if (isSpecific) hasMessage else true
        canSubmit = hasTopic && if (isSpecific) hasMessage else true
    }
}

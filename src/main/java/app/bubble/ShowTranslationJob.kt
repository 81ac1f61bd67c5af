/*
 * Translates a captured node's text and shows the result in an overlay chip placed relative to
 * that node. The loading flag is raised only around the translate call. The chip and its layout
 * params are created and added to the window on the first call, then reused, so later calls only
 * hide the chip, set its text and move it.
 */
package app.bubble

import android.widget.TextView
import app.binding.ChipBinding
import app.text.translate
import app.view.hide
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.service.BubbleTranslateService

suspend fun showTranslationJob(service: BubbleTranslateService, text: ViewNodeContent) {
    // 1 Translate text to selected language
    service.isLoading = true
    val translated = translate(service.translateRepository, text.text)
    service.isLoading = false
    // 2 Initialize and show view to display translated text
    if (service.translationChip == null) {
        val hiddenView =
            service.layoutInflater.inflate(R.layout.bubble_translate_view, null, false)
                ?: throw NullPointerException("rootView")
        service.translationChip = ChipBinding(hiddenView as TextView, 1)
        service.translatedContentParams =
            service.createLayoutParams(BubbleTranslateService.getOverlayType())
        // Add the translated view to window
        service.addOverlayView(service.translationChip!!.root, service.translatedContentParams)
    }
    // Configure the translation view
    service.translationChip!!.root.hide()
    service.translationChip!!.root.text = translated
    // The chip's position is offset from the node's position. For example, with positionX 500,
    // positionY 800 and a 150 by 150 collapsed bubble, the chip goes to x 350, y 530.
    service.translatedContentParams.x =
        text.positionX - service.collapsedView.root.width
    service.translatedContentParams.y =
        text.positionY - service.collapsedView.root.height - 120
    service.windowManager.updateViewLayout(service.translationChip!!.root, service.translatedContentParams)
}

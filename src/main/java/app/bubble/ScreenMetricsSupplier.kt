package app.bubble

import com.seltavia.aitranslator.service.BubbleTranslateService

class ScreenMetricsSupplier(
    private val service: BubbleTranslateService,
    private val kind: Int
) : () -> Any {

    /**
     * The kind picks the result. 0 runs setExpandedTexts, 1 gives the display height and any
     * other value gives the width.
     */
    override fun invoke(): Any = when (kind) {
        0 -> { service.setExpandedTexts(); }
        1 -> { service.resources.displayMetrics.heightPixels }
        else -> { service.resources.displayMetrics.widthPixels }
    }
}

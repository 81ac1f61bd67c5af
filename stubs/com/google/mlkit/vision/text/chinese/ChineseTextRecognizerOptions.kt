// Stand-in for ML Kit's ChineseTextRecognizerOptions (text recognition options; see TextRecognitionStandIn.kt).
package com.google.mlkit.vision.text.chinese

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class ChineseTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    class Builder {
        fun build() = ChineseTextRecognizerOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_OPTIONS = ChineseTextRecognizerOptions()
    }
}

// Stand-in for ML Kit's KoreanTextRecognizerOptions (text recognition options; see TextRecognitionStandIn.kt).
package com.google.mlkit.vision.text.korean

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class KoreanTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    class Builder {
        fun build() = KoreanTextRecognizerOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_OPTIONS = KoreanTextRecognizerOptions()
    }
}

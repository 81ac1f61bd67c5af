// Stand-in for ML Kit's JapaneseTextRecognizerOptions (text recognition options; see TextRecognitionStandIn.kt).
package com.google.mlkit.vision.text.japanese

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class JapaneseTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    class Builder {
        fun build() = JapaneseTextRecognizerOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_OPTIONS = JapaneseTextRecognizerOptions()
    }
}

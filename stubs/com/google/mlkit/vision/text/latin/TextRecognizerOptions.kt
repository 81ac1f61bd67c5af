// Stand-in for ML Kit's TextRecognizerOptions (text recognition options; see TextRecognitionStandIn.kt).
package com.google.mlkit.vision.text.latin

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class TextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    class Builder {
        fun build() = TextRecognizerOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}

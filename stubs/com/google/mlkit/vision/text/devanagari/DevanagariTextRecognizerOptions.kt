// Stand-in for ML Kit's DevanagariTextRecognizerOptions (text recognition options; see TextRecognitionStandIn.kt).
package com.google.mlkit.vision.text.devanagari

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class DevanagariTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    class Builder {
        fun build() = DevanagariTextRecognizerOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_OPTIONS = DevanagariTextRecognizerOptions()
    }
}

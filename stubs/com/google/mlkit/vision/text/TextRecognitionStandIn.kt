// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and its chinese, devanagari, japanese
// and korean variants, com.google.mlkit.vision.common.InputImage): no recognizer model here, so what a
// recognizer "reads" is the list a run or test puts in TextRecognition.standInBlocks (empty by default).
@file:JvmName("TextRecognitionStandIn")

package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

interface TextRecognizerOptionsInterface

class Text(val text: String, val textBlocks: List<TextBlock>) {
    class TextBlock(val text: String, val boundingBox: Rect?)
}

class TextRecognizer internal constructor(val options: TextRecognizerOptionsInterface) : Closeable {
    fun process(image: InputImage): Task<Text> {
        // The image is never looked at: each call copies standInBlocks, so later edits to that
        // list do not change a Text already returned.
        val blocks = TextRecognition.standInBlocks.toList()
        return Tasks.forResult(Text(blocks.joinToString("\n") { it.text }, blocks))
    }

    override fun close() {}
}

object TextRecognition {
    /** What the stand-in recognizer finds in any image. */
    @JvmField
    val standInBlocks: MutableList<Text.TextBlock> = ArrayList()

    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface) = TextRecognizer(options)
}

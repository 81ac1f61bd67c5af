// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage: holds the bitmap and its rotation.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmapInternal: Bitmap, val rotationDegrees: Int) {
    val width: Int get() = bitmapInternal.width
    val height: Int get() = bitmapInternal.height

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, rotationDegrees)
    }
}

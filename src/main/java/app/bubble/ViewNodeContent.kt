package app.bubble

import android.graphics.Rect

/**
 * Lớp lưu trữ text và vùng bao quanh nó
 */
data class ViewNodeContent(
    val text: String,
    val bounds: Rect,
    val positionX: Int,  // Tọa độ X
    val positionY: Int   // Tọa độ Y
)

/*
 * Paints a text view's glyphs with a horizontal two-color gradient sized to the view. The shader
 * is rebuilt in onLayout, so the gradient always spans the current width instead of a fixed
 * length.
 */
package com.seltavia.aitranslator.ui.customview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.seltavia.aitranslator.R

/** A title whose text is painted with the app's gradient, left to right. */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only when the bounds changed, which includes the first layout. At width 600 the
        // gradient runs from x 0 to 600, and CLAMP keeps the end colors beyond that.
        if (changed) {
            paint.shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                ContextCompat.getColor(context, R.color.colorPrimary192),
                ContextCompat.getColor(context, R.color.dark_blue),
                Shader.TileMode.CLAMP
            )
        }
    }
}

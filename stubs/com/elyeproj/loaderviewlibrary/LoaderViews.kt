// Stand-in for the elyeproj loaderviewlibrary shimmer views: plain views with the called members
// (resetLoader() shows the shimmer again; i(text), under the obfuscated name the app calls,
// sets the text and ends loading).
package com.elyeproj.loaderviewlibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

open class LoaderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {
    fun i(value: CharSequence?) { text = value }
    /**
     * Only clears the text and draws no shimmer, unlike the library.
     */
    fun resetLoader() { text = null }
}

open class LoaderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {
    fun resetLoader() { setImageDrawable(null) }
}

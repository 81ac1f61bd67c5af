/*
 * Builds its content in code, with no layout file: a single spinner centred in a FrameLayout.
 * Nothing the user does can close it; only the caller's dismiss does.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.seltavia.aitranslator.R

/** The "loading ad" dialog: a spinner that blocks the screen while an ad is being fetched. */
class LoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.DialogLoading, flags: Int = 0) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(context).apply {
            // -2 is WRAP_CONTENT on both sides, so the spinner keeps its own size, and
            // Gravity.CENTER places it in the middle.
            addView(ProgressBar(context), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        })
        // These two calls stop both the back button and a tap outside the window from closing it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}

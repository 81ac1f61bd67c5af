package android.support.v4.media.session

import androidx.fragment.app.DialogFragment

/** Dialog helper: [r] sizes a dialog's window to a share of the screen width. */
object a_2 {
    @JvmStatic
    fun r(fragment: DialogFragment, percent: Int) {
        val width = fragment.resources.displayMetrics.widthPixels * percent / 100
        fragment.dialog?.window?.setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

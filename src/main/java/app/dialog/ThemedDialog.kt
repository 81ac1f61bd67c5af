/*
 * Shows a transparent, full-screen dialog holding a native ad template that cannot be cancelled,
 * and runs a supplied action after it is dismissed. The only constructor sets mode 0, so every
 * override takes its mode-0 branch: onCreate inflates the layout and posts a SwitchRunnable to the
 * ad view, onStart sizes the window, and dismiss runs the action.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import com.lutech.ads.nativead.TemplateView
import app.core.runnable.SwitchRunnable
import app.common.ActionRunnable
import com.seltavia.aitranslator.R

class ThemedDialog : Dialog {

    // 0 shows the full-screen native ad layout, 1 is a plain dialog.
    private val mode: Int
    /**
     * Holds the ActionRunnable that dismiss runs in mode 0.
     */
    private val content: Any

    constructor(context: Context, action: ActionRunnable) : super(context, 2131952840) {
        mode = 0; content = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (mode == 0) {
            super.onCreate(savedInstanceState)
            setContentView(2131493068)
            val templateView = findViewById<TemplateView>(R.id.nativeAd)
            // Posting queues the runnable on the view's message queue, so it runs after onCreate
            // returns.
            templateView.post(SwitchRunnable(this, 4))
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        if (mode == 0) {
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.TOP)
            // With both flags off, neither an outside touch nor the back button cancels the
            // dialog, so only dismiss closes it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onBackPressed() {
        if (mode == 0) {
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun show() {
        if (mode == 0) {
            if (!isShowing) {
                super.show()
            }
        } else {
            super.show()
        }
    }

    override fun dismiss() {
        if (mode == 0) {
            // Because of this check, calling dismiss again on a dialog that is no longer showing
            // does not run the action a second time.
            if (isShowing) {
                super.dismiss()
                // The screen goes on where the ad left off.
                (content as ActionRunnable).run()
            }
        } else {
            super.dismiss()
        }
    }
}

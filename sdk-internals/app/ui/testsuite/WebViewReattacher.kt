/*
 * Runnable whose mode selects an action on the test-suite activity: 0 finishes the activity, and
 * any other value reattaches its web view when that view has no parent.
 */
package app.ui.testsuite

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity

class WebViewReattacher(val target: TestSuiteActivity, val mode: Int) : Runnable {

    override fun run() {
        val activity = this.target
        if (this.mode != 0) {
            val companion = TestSuiteActivity.d
            val webView = activity.b
            // The view returned by d() is removed first, and the view from c() is then added
            // filling the container, since -1 is MATCH_PARENT, before b() runs.
            if (webView.c().parent == null) {
                val container = activity.a
                val oldView = activity.b.d()
                container.removeView(oldView)
                val newView = activity.b.c()
                val layoutParams = android.widget.RelativeLayout.LayoutParams(-1, -1)
                container.addView(newView, layoutParams)
                activity.b.b()
            }
        } else {
            val companion = TestSuiteActivity.d
            activity.finish()
        }
    }
}

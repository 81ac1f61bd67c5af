// Stand-in for the com.lutech.ads library's "welcome back" screen shown before an app-open ad:
// with no ad to show it closes at once.
package com.lutech.ads.open

import android.app.Activity
import android.os.Bundle

class WelcomeBackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}

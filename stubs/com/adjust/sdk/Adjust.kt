// Stand-in for the Adjust attribution SDK (com.adjust.sdk): events are accepted and nothing is sent.
package com.adjust.sdk

class AdjustEvent(val eventToken: String) {
    fun setRevenue(revenue: Double, currency: String) {}
}

object Adjust {
    @JvmStatic fun trackEvent(event: AdjustEvent) {}
    @JvmStatic fun onResume() {}
    @JvmStatic fun onPause() {}
}

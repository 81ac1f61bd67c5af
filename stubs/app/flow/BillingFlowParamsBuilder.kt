// Stand-in for Play Billing's BillingFlowParams.Builder, with the members the premium flow sets.
package app.flow

import app.bridge.PendingParams
import com.android.billingclient.api.BillingFlowParams

class BillingFlowParamsBuilder(val flags: Int) {
    var pendingParams: PendingParams? = null
    var productParamsList: ArrayList<Any?> = ArrayList()
    var offerPersonalized = false

    /**
     * Accepts an empty list, unlike Play Billing's build().
     */
    fun build(): BillingFlowParams = BillingFlowParams(productParamsList)
}

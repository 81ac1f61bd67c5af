// Stand-in for the Play Billing client API (com.android.billingclient:billing), only the members
// the premium flow calls. No client is ever connected here (AdUtils.billingClient is null).
package com.android.billingclient.api

import android.app.Activity

abstract class BillingClient {
    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Any?
}

class BillingFlowParams(val productDetailsParamsList: List<Any?>)

class ProductDetails(val productId: String, val type: String, val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails(val basePlanId: String, val offerId: String?, val offerToken: String)
}

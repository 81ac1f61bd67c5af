// Stand-in for the billing helper's Play Billing members (the com.lutech.ads AdUtils): no billing
// client is connected and no product details are loaded, so a purchase stays unpaid.
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

val AdUtils.billingClient: BillingClient? get() = null

val AdUtils.errorReporter: Any? get() = null

fun AdUtils.findProductDetails(productId: String, offerId: String, type: String): ProductDetails? = null

val ProductPriceInfo.subsKey: String get() = productId
val ProductPriceInfo.productOfferKey: String get() = productId
val ProductPriceInfo.productBasePlanKey: String get() = productId

/** BillingFlowParams.ProductDetailsParams.Builder. */
class ProductParamsBuilder(val flags: Int, val unused: Boolean) {
    private var details: ProductDetails? = null
    var offerToken: String? = null

    fun setDetails(productDetails: ProductDetails) {
        details = productDetails
    }

    /**
     * Gives null when no details were set, whereas Play Billing's builder requires them.
     */
    fun build(): Any? = details
}

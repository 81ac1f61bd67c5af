/*
 * Receives the result of a product-details query and appends each returned ProductDetails to
 * BillingManager's shared list when the response code is 0, or logs the debug message otherwise.
 * Kind 0 marks in-app queries and any other value marks subscriptions, which changes only the log
 * text. The deferred is completed on both paths, so a coroutine awaiting it resumes even after a
 * failed query.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CompletableDeferred

class ProductDetailsListener(
    val deferred: CompletableDeferred<Unit>,
    val kind: Int
) {
    fun onProductDetails(
        billingResult: BillingResult,
        productDetailsList: ArrayList<ProductDetails>
    ) {
        when (kind) {
            0 -> {
                // Response code 0 is the Play Billing OK code; an empty list on success adds
                // nothing but still completes.
                if (billingResult.responseCode == 0) {
                    for (productDetails in productDetailsList) {
                        BillingManager.log("In-app product details: $productDetails")
                        BillingManager.getProductDetailsList().add(productDetails)
                    }
                } else {
                    BillingManager.log("Failed to retrieve In-APP prices: " + billingResult.debugMessage)
                }
            }

            else -> {
                if (billingResult.responseCode == 0) {
                    for (productDetails in productDetailsList) {
                        BillingManager.log("Subscription product details: $productDetails")
                        BillingManager.getProductDetailsList().add(productDetails)
                    }
                } else {
                    BillingManager.log("Failed to retrieve SUBS prices: " + billingResult.debugMessage)
                }
            }
        }
        deferred.complete(Unit)
    }
}

/*
 * Suspending entry point that hands a purchase to BillingManager.handlePurchase.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun acknowledgePurchase(purchase: Purchase) {
    BillingManager.handlePurchase(purchase)
}

/*
 * Forwards a purchases-query result to BillingManager.onPurchasesQueried, together with the scope
 * and deferred it was built with. Kind 0 tags the call "SUBS" and any other kind tags it "IN-APP",
 * the reverse of ProductDetailsListener's kind 0. This class never completes purchasesDeferred
 * itself; it passes it on.
 */
package app.billing

import app.coroutines.LaunchScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class ProductPurchaseListener(
    val purchasesDeferred: CompletableDeferred<Unit>,
    val scope: LaunchScope,
    val kind: Int
) {
    fun onPurchasesResult(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        when (kind) {
            0 -> {
                BillingManager.onPurchasesQueried(
                    scope,
                    billingResult,
                    purchases,
                    "SUBS",
                    purchasesDeferred
                )
            }

            else -> {
                BillingManager.onPurchasesQueried(
                    scope,
                    billingResult,
                    purchases,
                    "IN-APP",
                    purchasesDeferred
                )
            }
        }
    }
}

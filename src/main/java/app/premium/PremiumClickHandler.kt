/*
 * Handles clicks on the premium screen by an action code fixed at construction: 0 closes the
 * activity, 1 and 2 open the terms and privacy pages, 3 to 5 select the weekly, monthly or yearly
 * plan, and any other code buys the selected plan. The purchase path maps the plan to a product
 * key and finds its price info in AdUtils. One-time products then launch a billing flow straight
 * from their details, while subscriptions first resolve the base plan's offer token. Failures
 * after a price info is found are logged through AdUtils and, only when an error reporter is set,
 * sent to PurchaseErrorNotifier before returning without a flow.
 */
package app.premium

import android.text.TextUtils
import android.util.Log
import android.view.View
import app.billing.*
import app.billing.AdUtils
import app.bridge.PendingParams
import app.flow.BillingFlowParamsBuilder
import app.purchase.PurchaseErrorNotifier
import com.seltavia.aitranslator.ui.features.premium.PremiumActivity
import com.lutech.ads.billing.model.ErrorType
import subscription.PremiumPlan
import util.UiUtils

// Click actions of the premium screen, chosen by [action].
internal class PremiumClickHandler(
    private val activity: PremiumActivity,
    private val action: Int,
) : (View) -> Unit {

    /**
     * The view argument is ignored; only the action code decides what happens, so one class serves
     * several views.
     */
    override fun invoke(view: View) {
        when (action) {
            0 -> activity.finish()

            1 -> UiUtils.openUrl(
                activity,
                "https://publisher.example/terms-or-use"
            )

            2 -> UiUtils.openUrl(
                activity,
                "https://publisher.example/privacy"
            )

            3 -> activity.selectPlan(PremiumPlan.WEEKLY)

            4 -> activity.selectPlan(PremiumPlan.MONTHLY)

            5 -> activity.selectPlan(PremiumPlan.YEARLY)
            else -> {
                // This when has no else branch, so it must cover every PremiumPlan value, and a
                // new plan fails to compile until it gets a key here.
                val productKey = when (activity.selectedPlan) {
                    PremiumPlan.WEEKLY -> "translator_sub_week"
                    PremiumPlan.MONTHLY -> "translator_sub_month"
                    PremiumPlan.YEARLY -> "translator_sub_year"
                }

                // With no price infos loaded the click does nothing, and nothing is logged or
                // reported.
                if (AdUtils.getProductPriceInfos().isNotEmpty()) {
                    for (info in AdUtils.getProductPriceInfos()) {
                        Log.d("444444423", "${info.subsKey}   ${info.productOfferKey}")
                    }
                    // If the loaded infos lack the selected plan's key, the click also returns
                    // silently.
                    val productInfo = AdUtils.getProductPriceInfos().find {
                        it.subsKey == productKey
                    } ?: return
                    // Only the exact type "inapp" takes this branch; any other type, "subs"
                    // included, goes on to the subscription path below.
                    if (productInfo.type == "inapp") {
                        // For one-time products the subsKey itself is the product id, whereas
                        // subscriptions use productBasePlanKey.
                        val productId = productInfo.subsKey
                        val billingClient = AdUtils.billingClient
                        // The client is checked before the details lookup, so a missing client is
                        // reported as SERVICE_DISCONNECTED rather than PRODUCT_NOT_EXIST.
                        if (billingClient == null) {
                            AdUtils.logMessage("Error: Billing client is null.")
                            if (AdUtils.errorReporter != null) {
                                PurchaseErrorNotifier.notifyError(ErrorType.SERVICE_DISCONNECTED)
                            }
                            return
                        }
                        val productDetails = AdUtils.findProductDetails(productId, "", "inapp")
                        if (productDetails == null) {
                            AdUtils.logMessage("Error: IN-APP product details missing for product ID: $productId")
                            if (AdUtils.errorReporter != null) {
                                PurchaseErrorNotifier.notifyError(ErrorType.PRODUCT_NOT_EXIST)
                            }
                            return
                        }
                        val productDetailsParamsBuilder = ProductParamsBuilder(10, false)
                        productDetailsParamsBuilder.setDetails(productDetails)
                        val productParamsList = listOf(productDetailsParamsBuilder.build())
                        val flowParamsBuilder = BillingFlowParamsBuilder(2)
                        val pendingParams = PendingParams()
                        pendingParams.enabled = true
                        flowParamsBuilder.pendingParams = pendingParams
                        flowParamsBuilder.productParamsList = ArrayList(productParamsList)
                        flowParamsBuilder.offerPersonalized = false
                        billingClient.launchBillingFlow(activity, flowParamsBuilder.build())
                        AdUtils.logMessage("Initiating purchase for IN-APP product: $productId")
                        return
                    }

                    val productId = productInfo.productBasePlanKey
                    if (AdUtils.billingClient == null) {
                        AdUtils.logMessage("Billing client null while purchases")
                        if (AdUtils.errorReporter != null) {
                            PurchaseErrorNotifier.notifyError(ErrorType.SERVICE_DISCONNECTED)
                        }
                        return
                    }
                    val productDetails = AdUtils.findProductDetails(productId, "", "subs")
                        ?: run {
                            if (AdUtils.errorReporter != null) {
                                PurchaseErrorNotifier.notifyError(ErrorType.PRODUCT_NOT_EXIST)
                            }
                            AdUtils.logMessage("Billing client can not launch billing flow because product details are missing")
                            return
                        }

                    val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
                    // Only a "subs" product that has offer details gets an offer token; any other
                    // product builds its params from the details alone.
                    val productDetailsParams = if (productDetails.type == "subs" && subscriptionOfferDetails != null) {
                        // The base plan itself: its offer id is empty or absent
                        val plan = subscriptionOfferDetails.firstOrNull { offerDetails ->
                            (offerDetails.offerId != null && offerDetails.offerId == "" && offerDetails.basePlanId == productId) || (offerDetails.basePlanId == productId && offerDetails.offerId == null)
                        }
                        // A missing base plan is only logged here; the empty-token check below is
                        // what stops the purchase.
                        if (plan == null) AdUtils.logMessage("No Offer find")
                        val offerToken = plan?.offerToken ?: ""
                        // Characters up to and including space are trimmed first, so a blank token
                        // such as "  " counts as missing and returns with OFFER_NOT_EXIST.
                        if (offerToken.trim { it <= ' ' }.isEmpty()) {
                            if (AdUtils.errorReporter != null) {
                                PurchaseErrorNotifier.notifyError(ErrorType.OFFER_NOT_EXIST)
                            }
                            AdUtils.logMessage("The offer id: $productId doesn't seem to exist on Play Console")
                            return
                        }
                        val productDetailsParamsBuilder = ProductParamsBuilder(10, false)
                        productDetailsParamsBuilder.setDetails(productDetails)
                        if (TextUtils.isEmpty(offerToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        productDetailsParamsBuilder.offerToken = offerToken
                        productDetailsParamsBuilder.build()
                    } else {
                        val productDetailsParamsBuilder = ProductParamsBuilder(10, false)
                        productDetailsParamsBuilder.setDetails(productDetails)
                        productDetailsParamsBuilder.build()
                    }
                    val productDetailsParamsList = arrayListOf(productDetailsParams)

                    // Unlike the one-time path, offerPersonalized is not set here, so the
                    // builder's own default applies.
                    val flowParamsBuilder = BillingFlowParamsBuilder(2)
                    val pendingParams = PendingParams()
                    pendingParams.enabled = true
                    flowParamsBuilder.pendingParams = pendingParams
                    flowParamsBuilder.productParamsList = ArrayList(productDetailsParamsList)
                    val purchaseParams = flowParamsBuilder.build()
                    AdUtils.billingClient!!.launchBillingFlow(activity, purchaseParams)
                }
            }
        }
    }
}

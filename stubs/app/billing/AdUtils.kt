// Stand-in for the Play Billing client behind the app's billing helper (app.billing.AdUtils).
// The store is empty and answers "unpaid": nobody is premium by default, purchase() only opens a
// pending purchase, and only a test's own call (completePurchase) makes it succeed.
package app.billing

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

class ProductPriceInfo(val productId: String, val price: String, val type: String)

object AdUtils {
    val subscriptionIds = ArrayList<String>()
    val productIds = ArrayList<String>()
    var onPurchaseSuccess: (() -> Unit)? = null
    var onPurchaseFailed: (() -> Unit)? = null

    /** True while a subscription or the ad-free product is owned. */
    var isActive: Boolean = false
        private set

    /** The product of the purchase flow that is open, if any. */
    var pendingProductId: String? = null
        private set

    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Asks the store which subscriptions are owned: the stand-in store holds none. */
    fun checkSubscription(context: Context) {
        init(context)
    }

    fun purchase(activity: Activity, productId: String, type: String) {
        logMessage("Initiating purchase for $type product: $productId")
        pendingProductId = productId
    }

    /** The test's own call: the open purchase completes and is paid. */
    fun completePurchase() {
        if (pendingProductId == null) return
        pendingProductId = null
        isActive = true
        onPurchaseSuccess?.invoke()
    }

    /** The test's own call: the open purchase is cancelled. */
    fun cancelPurchase() {
        if (pendingProductId == null) return
        pendingProductId = null
        onPurchaseFailed?.invoke()
    }

    fun isPremium(): Boolean = isActive

    fun isPremiumUser(): Boolean = isActive

    fun isAdFree(): Boolean = isActive

    fun getProductPriceInfos(): List<ProductPriceInfo> = emptyList()

    fun isInternetAvailable(): Boolean {
        val manager = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun logMessage(message: String) {
        Log.d("AdUtils", message)
    }
}

// Stand-in for the com.lutech.ads billing library's error notifier; with no error listener set
// in the stand-in, nothing is notified.
package app.purchase

import com.lutech.ads.billing.model.ErrorType

object PurchaseErrorNotifier {
    fun notifyError(type: ErrorType) {}
}

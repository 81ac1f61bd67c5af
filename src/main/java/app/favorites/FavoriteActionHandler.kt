/*
 * Runs one of four actions when the favorites screen calls it with a single argument; the `kind`
 * fixed at construction picks the action. Kinds 0 and 1 expect a View. Kind 2 and every other
 * value expect a HistoryItem and use its source text.
 */
package app.favorites

import app.common.ActionRunnable
import app.ads.BaseAdActivity
import android.view.View
import callbacks.ActionCallback
import com.seltavia.aitranslator.ui.features.favorite.FavoriteActivity
import config.AppConfig
import functions.SingleArgFunction
import app.model.HistoryItem
import util.UiUtils

// Performs one of the favorite screen's actions, chosen by kind.
class FavoriteActionHandler<T>(
    val activity: FavoriteActivity,
    val kind: Int
) : SingleArgFunction {

    override fun invoke(p: Any): Any {
        // Any kind other than 0, 1 or 2 takes the clipboard branch, so kind 7 copies the item's
        // source text.
        when (kind) {
            0 -> {
                // If the argument's type does not fit the kind, this cast throws
                // ClassCastException.
                p as View
                AppConfig.runAction(activity, ActionRunnable(activity, 1))
            }
            1 -> {
                p as View
                BaseAdActivity.startActivityWithAd(activity, null, true, 5)
            }
            2 -> {
                val item = p as HistoryItem
                AppConfig.runWithCallback(activity, ActionCallback(1, activity, item.sourceText))
            }
            else -> {
                val item = p as HistoryItem
                UiUtils.copyToClipboard(activity, item.sourceText)
            }
        }
        // Returns Unit whichever branch ran, so callers get no result back from the action.
        return Unit
    }
}

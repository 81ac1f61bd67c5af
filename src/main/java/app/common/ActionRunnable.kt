/*
 * A Runnable that casts its target according to kind and runs that role's action. Kinds other than
 * 1, 6 and 7 do nothing, and a target of the wrong type throws ClassCastException.
 */
package app.common

import androidx.lifecycle.viewModelScope
import app.ads.BaseAdActivity
import app.annotation.deleteAnnotations
import com.seltavia.aitranslator.ui.features.learn.exercise.annotation.AnnotationActivity
import kotlinx.coroutines.launch

/** Posted actions; kind picks the role and target is cast to what that role acts on. */
class ActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 7 launches the delete in the ViewModel's own scope, so it is cancelled if that
        // ViewModel is cleared first.
        when (kind) {
            // The favorites screen's delete-all.
            1 -> (target as com.seltavia.aitranslator.ui.features.favorite.FavoriteActivity).viewModel.deleteAll()
            // The native-ad dialog after an interstitial was closed: go on where the ad left off.
            6 -> (target as BaseAdActivity).closeAfterAd()
            // The annotation screen's remove item, once confirmed.
            7 -> (target as AnnotationActivity).viewModel.let { viewModel ->
                viewModel.viewModelScope.launch { deleteAnnotations(viewModel) }
            }
        }
    }
}

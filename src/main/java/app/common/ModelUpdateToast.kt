/*
 * Selects a language model through the view model, then, only if the activity is still alive,
 * resets the screen to its recent state, clears the search box and shows a custom toast with a
 * success icon and the added label.
 */
package app.common

import android.view.LayoutInflater
import android.widget.Toast
import app.model.LanguageModelItem
import com.seltavia.aitranslator.R
import app.binding.IconTextBinding
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity

class ModelUpdateToast(
    private val activity: DownloadModelActivity,
    private val fromRecent: Boolean
) : (LanguageModelItem) -> Unit {
    override fun invoke(model: LanguageModelItem) {
        // fromRecent goes in as the second argument, the one ModelListUpdater names
        // onlyUpdateSelection; the selection runs even when the activity is already finishing.
        activity.viewModel.selectLanguage(
            model,
            fromRecent
        )
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.showRecentState()
            activity.binding.edtSearch.setText(null)
            val message = activity.getString(R.string.label_added)
            val toast = Toast(activity)
            toast.duration = Toast.LENGTH_SHORT
            val toastbind = IconTextBinding.inflate(LayoutInflater.from(activity))
            toastbind.imvIcon.setImageResource(R.drawable.icon_success)
            toastbind.tvTitle.text = message
            toast.view = toastbind.root
            toast.show()
        }
    }
}

/*
 * Applies one update to the model download screen per call, with kind picking how the argument is
 * read: a list refill, a recent-map refill, loading visibility, a download dialog, a language
 * selection or a search clear. Each branch casts the argument unchecked, so a value of the wrong
 * type fails at the cast. Selection branches reset the screen to its recent state and empty the
 * search box before handing the model to the view model.
 */
package app.common

import android.view.View
import app.model.LanguageModelItem
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity

/**
 * Handles list, loading and selection updates for a [DownloadModelActivity] instance;
 * [kind] selects which update is applied.
 *
 * @property activity The [DownloadModelActivity] instance that is updated.
 */


class ModelListUpdater<T>(
    private val activity: DownloadModelActivity,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Applies the update selected by [kind] with the given value.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val languages = obj as List<LanguageModelItem>
                val adapter = activity.languageAdapter
                // The old rows are replaced rather than merged, and a full notifyDataSetChanged
                // follows since no item positions are tracked.
                adapter.items.clear()
                adapter.items.addAll(languages)
                adapter.notifyDataSetChanged()
                return Unit
            }

            1 -> {
                val recent = obj as Map<String?, LanguageModelItem>
                val adapter = activity.recentAdapter
                // Rows follow the map's iteration order; the keys are dropped, so only the values
                // are shown.
                val list = recent.values.toList()
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
                return Unit
            }

            2 -> {
                val show = obj as Boolean
                // GONE rather than INVISIBLE, so the hidden loading group takes no layout space.
                activity.binding.groupLoading.visibility = if (show) View.VISIBLE else View.GONE
                return Unit
            }

            3 -> {
                val model = obj as LanguageModelItem
                activity.showDownloadDialog(model, false)
                return Unit
            }

            // Kinds 4 and 6 differ only in onlyUpdateSelection, just as kinds 3 and 5 differ only
            // in the boolean passed to showDownloadDialog.
            4 -> {
                val model = obj as LanguageModelItem
                activity.showRecentState()
                activity.binding.edtSearch.setText(null)
                activity.viewModel.selectLanguage(
                    model = model,
                    onlyUpdateSelection = false
                )
                return Unit
            }

            5 -> {
                val m = obj as LanguageModelItem
                activity.showDownloadDialog(m, true)
                return Unit
            }

            6 -> {
                val m = obj as LanguageModelItem
                activity.showRecentState()
                activity.binding.edtSearch.setText(null)
                activity.viewModel.selectLanguage(
                    model = m,
                    onlyUpdateSelection = true
                )

                return Unit
            }

            else -> {
                // The cast only checks that the argument is a View; the view itself is not used.
                obj as View
                activity.binding.edtSearch.setText(null)
                return Unit
            }
        }
    }
}

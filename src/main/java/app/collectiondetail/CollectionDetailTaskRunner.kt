package app.collectiondetail

import com.seltavia.aitranslator.ui.features.learn.exercise.detail.CollectionDetailActivity

/** Mode 0 closes the screen; any other mode deletes the collection and then closes the screen. */
class CollectionDetailTaskRunner(
    private val activity: CollectionDetailActivity,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        val e = activity
        when (mode) {
            0 -> {
                e.finish()
            }
            else -> {
                val viewModel = e.viewModel
                // The mode 0 runner is passed as the completion callback, so the screen finishes
                // only after deletion.
                val listener = CollectionDetailTaskRunner(e, 0)
                viewModel.deleteCollection(listener)
            }
        }
    }
}

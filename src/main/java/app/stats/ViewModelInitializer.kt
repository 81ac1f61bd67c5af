package app.stats

import app.bridge2.ModelSource
import app.data.DatabaseProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Builds a StatsViewModel from the creation extras by wrapping the sentence DAO in a ModelSource.
 */
class ViewModelInitializer(arity: Int) : Lambda<StatsViewModel>(arity), Function1<CreationExtras, StatsViewModel> {
    override fun invoke(c: CreationExtras): StatsViewModel =
        StatsViewModel(
            database = ModelSource(
                DatabaseProvider.from(c).sentenceDao()
            )
        )

    companion object {
        @JvmField
        val FACTORY = ViewModelInitializer(1)
    }
}

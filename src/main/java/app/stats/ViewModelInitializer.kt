/*
 * Supplies the one initializer that StatsViewModel.VIEW_MODEL_FACTORY registers; FACTORY is the
 * instance used, and invoke runs each time that factory creates the view model.
 */
package app.stats

import app.SentenceApplication
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Builds a StatsViewModel from the creation extras over the application's sentence DAO.
 */
class ViewModelInitializer(arity: Int) : Lambda<StatsViewModel>(arity), Function1<CreationExtras, StatsViewModel> {
    /**
     * The extras must hold a SentenceApplication under APPLICATION_KEY, or the cast throws.
     */
    override fun invoke(c: CreationExtras): StatsViewModel =
        StatsViewModel(
            database = (c[APPLICATION_KEY] as SentenceApplication).preferences.database.sentenceDao()
        )

    companion object {
        @JvmField
        val FACTORY = ViewModelInitializer(1)
    }
}

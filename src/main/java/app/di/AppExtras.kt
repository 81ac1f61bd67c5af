/*
 * Gives view-model initializers the app-wide objects they need. The Application is read from the
 * creation extras under APPLICATION_KEY, and the database is read from that Application.
 */
package app.di

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import com.seltavia.aitranslator.app.TranslatorApplication
import com.seltavia.aitranslator.data.local.database.TranslateDatabase

/** What a view-model initializer takes from the Application through its creation extras. */
object AppExtras {
    /**
     * The cast throws if the key is absent or the extras hold another Application type.
     */
    fun application(extras: CreationExtras): TranslatorApplication = extras[APPLICATION_KEY] as TranslatorApplication

    fun database(extras: CreationExtras): TranslateDatabase = application(extras).translateDatabase
}

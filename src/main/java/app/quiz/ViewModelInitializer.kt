package app.quiz

import androidx.lifecycle.X_2
import com.seltavia.aitranslator.data.local.database.TranslateDatabase

object ViewModelInitializer : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        // The cast fails unless o is an InitializerScope, which supplies both the saved state and
        // the database.
        val extras = o as InitializerScope
        val savedState = X_2.c(extras)
        val database: TranslateDatabase = DatabaseLocator.getDatabase(extras)
        val progressRepository = DelegatingAdapter(database.progressDao())
        val wordStore = ConversationStateHolder(database.annotationDao())
        return QuizViewModel(savedState, progressRepository, wordStore, com.google.android.libraries.vision.visionkit.pipeline.alt.b_2(10))
    }
}

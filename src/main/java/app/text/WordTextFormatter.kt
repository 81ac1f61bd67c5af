/*
 * Keeps the application context set by init so code without a screen can reach it; appContext and
 * getAppContext return the same value and throw until init has run.
 */
package app.text

import android.content.Context
import app.language.StringResourceMapper
import app.model.ExerciseCollection

/** Holds the application context that prefs objects and helpers read outside any screen. */
object WordTextFormatter {
    private lateinit var context: Context

    fun init(context: Context) {
        // Storing applicationContext avoids keeping the calling screen alive.
        this.context = context.applicationContext
    }

    fun appContext(): Context = context

    fun getAppContext(): Context = context

    /** A collection's language pair, as "English - Vietnamese". */
    fun format(collection: ExerciseCollection, context: Context): String =
        StringResourceMapper.getLabel(collection.sourceLanguage) + " - " + StringResourceMapper.getLabel(collection.targetLanguage)
}

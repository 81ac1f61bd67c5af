package app.text

import android.content.Context

/** Holds the application context that prefs objects and helpers read outside any screen. */
object WordTextFormatter {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun appContext(): Context = context

    fun getAppContext(): Context = context
}

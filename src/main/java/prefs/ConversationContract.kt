/*
 * LanguagePrefsRouter calls these crosswise: a source language change sets the target text.
 */
package prefs

import app.prefs.PrefsChangeListener

/** The conversation screen: shows the source and target language of the two sides. */
interface ConversationContract : PrefsChangeListener {
    fun setSourceText(source: String)
    fun setTargetText(target: String)
}

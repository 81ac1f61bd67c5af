/*
 * A prefs listener that also takes the text of each label, which may be null.
 */
package app.prefs

/** A view showing the source and target language labels. */
interface LanguageLabelView : PrefsChangeListener {
    fun setSourceLanguageText(selectedLanguageName: String?)
    fun setTargetLanguageText(selectedLanguageName: String?)
}

/*
 * Thin wrapper over translateWithModel; the text moves from the first argument here to the third
 * there.
 */
package app.quiz

import translation.translateWithModel

/** Translates the words saved as annotations with the offline translation model. */
class WordTranslator {
    suspend fun translate(text: String, sourceLanguage: String, targetLanguage: String, conditions: Boolean): String =
        translateWithModel(sourceLanguage, targetLanguage, text, conditions)
}

/*
 * Translates one word pair's annotation text and stores the result as an AnnotationEntity for the
 * current collection.
 */
package app.quiz

import app.model.AnnotationItem
import app.model.ExerciseCollection
import app.translation.entity.AnnotationEntity

suspend fun saveTranslation(state: QuizViewModel, wordPair: Pair<*, *>) {
    val translator = state.pipeline
    // The pair must hold a Number first and an AnnotationItem second.
    val text = (wordPair.second as AnnotationItem).text
    val collectionLazy = state.collectionLazy
    val targetLanguage = (collectionLazy.value as ExerciseCollection).targetLanguage
    val sourceLanguage = (collectionLazy.value as ExerciseCollection).sourceLanguage
    // Suspends until the translation returns, and the result must be a String.
    val translated = translator.translate(text, targetLanguage, sourceLanguage, false) as String
    val store = state.store
    val position = (wordPair.first as Number).toInt()
    // The timestamp is read after translation, so it records the save time.
    val currentTimeMillis = System.currentTimeMillis()
    val entity = AnnotationEntity(0, text, translated, position, state.collectionId, currentTimeMillis)
    store.insert(entity)
}

/*
 * Exposes the store, the exercise database and the rows repository that the phrasebook view models
 * read from the Application.
 */
package app

import app.audios.model.ExerciseStore
import app.bridge.ExerciseRowsRepository
import app.bridge.Store

/** What the phrasebook screens' view models take from the Application. */
interface SentenceApplication {
    val store: Store
    val database: ExerciseStore
    val preferences: ExerciseRowsRepository
}

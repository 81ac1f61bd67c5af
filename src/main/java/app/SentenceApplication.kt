package app

import app.audios.model.ConversationStateHolder
import app.bridge.DelegatingAdapter
import app.bridge.Store

/** What the phrasebook screens' view models take from the Application. */
interface SentenceApplication {
    val store: Store
    val database: ConversationStateHolder
    val preferences: DelegatingAdapter
}

package repository

import app.store.dao.PageRepository

/** The conversation history store the conversation screens save to. */
class RepositoryHolder(val database: PageRepository) {
    val dao: PageRepository get() = database
}

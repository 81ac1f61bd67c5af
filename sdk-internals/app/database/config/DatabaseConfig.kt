/*
 * Carries a database's context, optional name, callback, and the data-loss and in-memory flags.
 */
package app.database.config

import android.content.Context
import B.DatabaseCallback

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val allowDataLoss: Boolean,
    val inMemory: Boolean
)

/*
 * Returns the models that have no entry with the same language tag among the downloads and whose
 * display name contains the query, ignoring case.
 */
package app.common

import app.model.LanguageModelItem
import app.model.RecentLanguageModelItem

class PendingModelFilter(
    private val viewModel: LanguageViewModel
) {
    operator fun invoke(models: Map<String, LanguageModelItem>,
                       downloads: Map<String, RecentLanguageModelItem>,
                       query: String): List<LanguageModelItem> {
        // Filter models not downloaded and matching query
        val pending = models.values.filterNot { downloads.values.any { r -> r.item.languageTag == it.languageTag } }
        // A model whose tag has no name in languageNames is always dropped. An empty query keeps
        // every named model.
        return pending.filter { model -> 
            viewModel.languageNames[model.languageTag]?.contains(query, ignoreCase = true) == true 
        }
    }
}

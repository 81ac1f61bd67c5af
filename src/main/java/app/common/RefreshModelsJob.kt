/*
 * Refreshes the view model's models by delegating straight to loadModels.
 */
package app.common

suspend fun LanguageViewModel.refreshModelsJob() {
    loadModels()
}

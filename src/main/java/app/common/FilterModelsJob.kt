/*
 * Suspends until filterModels has rebuilt the view model's language map.
 */
package app.common

/**
 * Only calls filterModels; unlike setLoadingJob, isLoading is left unchanged.
 */
suspend fun LanguageViewModel.filterModelsJob() {
    filterModels()
}

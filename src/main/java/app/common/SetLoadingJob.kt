/*
 * Sets _isLoading to true while filterModels runs, then back to false.
 */
package app.common

suspend fun LanguageViewModel.setLoadingJob() {
    _isLoading.value = true
    filterModels()
    _isLoading.value = false
}

package app.common

suspend fun LanguageViewModel.setLoadingJob() {
    _isLoading.value = true                        // [0] isLoading.setValue(true)
    // Runs between the two writes, so observers see loading throughout filtering.
    filterModels()
    _isLoading.value = false                       // [1] isLoading.setValue(false)
}

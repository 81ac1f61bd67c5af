/*
 * Builds AudiosViewModel with the given repository for ViewModelProvider, and any class it cannot
 * satisfy throws IllegalArgumentException.
 */
package app.audio.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.audio.data.AudioRepository

class ViewModelFactory(
    private val repository: AudioRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself.
        if (!modelClass.isAssignableFrom(AudiosViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The cast cannot be checked because of erasure, which is why the warning is suppressed.
        return AudiosViewModel(repository) as T
    }
}

/*
 * Returns either the view model store or the default creation extras of a lazily resolved owner,
 * picking by a case index fixed at construction.
 */
package app.valtenix.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Even cases return the owner's view model store, odd cases its default creation extras. */
class ViewModelStoreProvider(
    private val lazyViewModelOwner: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Every call reads lazyViewModelOwner.value, so the first call creates the owner and later
     * calls, whatever their case, reuse it.
     */
    override fun invoke(): Any {
        // Only 0 to 8 are matched explicitly; any other index, such as 10 or -2, takes the else
        // branch and returns creation extras, even though 10 and -2 are even.
        return when(caseIndex) {
            0 ->{
                // No cast is needed, since every ViewModelStoreOwner exposes viewModelStore.
                lazyViewModelOwner.value.viewModelStore
            }
            1 ->{
                // Owners that do not implement HasDefaultViewModelProviderFactory get
                // CreationExtras.Empty instead of failing.
                val owner = lazyViewModelOwner.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            2 ->{
                lazyViewModelOwner.value.viewModelStore
            }
            3 ->{
                val owner = lazyViewModelOwner.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            4 ->{
                lazyViewModelOwner.value.viewModelStore
            }
            5 ->{
                val owner = lazyViewModelOwner.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            6 ->{
                lazyViewModelOwner.value.viewModelStore
            }
            7 ->{
                val owner = lazyViewModelOwner.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            8 ->{
                lazyViewModelOwner.value.viewModelStore
            }
            else ->{
                val owner = lazyViewModelOwner.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }

    }
}

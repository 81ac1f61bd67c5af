/*
 * Returns, on each call, one of two objects from the wrapped activity, picked by the fixed kind
 * code: its view model store or its default view model creation extras. Because it is a function
 * with no arguments, an instance can be handed to anything that expects a provider, and the
 * activity is read only when the provider is called.
 */
package app.common

import androidx.activity.ComponentActivity

class ComponentStoreSupplier(
    private val owner: ComponentActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // Even codes 0 to 14 and 20 to 28 give the store. Odd codes and every unlisted value fall
        // to the extras branch, including 16, 18, negatives and anything above 28. For example,
        // kind 18 yields the creation extras.
        return when (kind) {
            0 -> owner.viewModelStore
            1 -> owner.defaultViewModelCreationExtras
            2 -> owner.viewModelStore
            3 -> owner.defaultViewModelCreationExtras
            4 -> owner.viewModelStore
            5 -> owner.defaultViewModelCreationExtras
            6 -> owner.viewModelStore
            7 -> owner.defaultViewModelCreationExtras
            8 -> owner.viewModelStore
            9 -> owner.defaultViewModelCreationExtras
            10 -> owner.viewModelStore
            11 -> owner.defaultViewModelCreationExtras
            12 -> owner.viewModelStore
            13 -> owner.defaultViewModelCreationExtras
            14 -> owner.viewModelStore
            15 -> owner.defaultViewModelCreationExtras
            20 -> owner.viewModelStore
            21 -> owner.defaultViewModelCreationExtras
            22 -> owner.viewModelStore
            23 -> owner.defaultViewModelCreationExtras
            24 -> owner.viewModelStore
            25 -> owner.defaultViewModelCreationExtras
            26 -> owner.viewModelStore
            27 -> owner.defaultViewModelCreationExtras
            28 -> owner.viewModelStore
            else -> owner.defaultViewModelCreationExtras
        }
    }
}

/*
 * A read-only property delegate that builds an activity's view binding on the first read and
 * caches it, so every later read returns that same binding.
 */
package app.common

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An activity's binding, inflated with the activity's inflater on first use. */
class ViewBindingProperty<T : ViewBinding>(
    private val activity: Activity,
    private val inflate: (LayoutInflater) -> T
) : ReadOnlyProperty<Any?, T> {
    /**
     * Stays null until the first getValue call.
     */
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        binding ?: inflate(activity.layoutInflater).also { binding = it }
}

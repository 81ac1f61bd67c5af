/*
 * Lets a one-argument function act as a lifecycle Observer, calling it on each change and
 * discarding its result.
 */
package app.valtenix.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a [ValteNixClickAction] to an [Observer]. */
class FunctionObserverAdapter(pet_translate: ValteNixClickAction) : Observer<Any?>,
    FunctionAdapter {
    private val function: Function1<Any?, Any> = pet_translate

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    /**
     * Equality and hashCode depend only on the wrapped function, so adapters around equal
     * functions compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
        other is FunctionAdapter &&
        function == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}

/*
 * Each invoke builds a new e9_2 from null; INSTANCE holds one shared provider.
 */
package app.callbacks

import com.ironsource.e9_2

class DefaultE9Provider : () -> e9_2 {
    override fun invoke(): e9_2 {
        return e9_2(null)
    }

    companion object {
        val INSTANCE: DefaultE9Provider = DefaultE9Provider()
    }
}

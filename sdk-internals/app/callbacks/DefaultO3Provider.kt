/*
 * Each invoke builds a new o3_2 without arguments; INSTANCE holds one shared provider.
 */
package app.callbacks

import com.ironsource.o3_2

class DefaultO3Provider : () -> o3_2 {
    override fun invoke(): o3_2 {
        return o3_2()
    }

    companion object {
        val INSTANCE: DefaultO3Provider = DefaultO3Provider()
    }
}

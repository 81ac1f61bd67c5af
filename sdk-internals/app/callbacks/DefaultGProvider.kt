/*
 * Each invoke builds a new G_2 without arguments; INSTANCE holds one shared provider.
 */
package app.callbacks

import com.ironsource.G_2

class DefaultGProvider : () -> G_2 {
    override fun invoke(): G_2 {
        return G_2()
    }

    companion object {
        val INSTANCE: DefaultGProvider = DefaultGProvider()
    }
}

/*
 * Opens an InputStream from a URL string through h2_2, and any failure reaches the caller as an
 * IOException.
 */
package app.callbacks

import com.ironsource.h2_2
import java.io.IOException
import java.io.InputStream
import java.net.URL

object UrlStreamOpener : h2_2 {
    @Throws(IOException::class)
    override fun a(urlString: String): InputStream = URL(urlString).openStream()
}

/*
 * Forwards each finished PixelCopy result code, along with the stored ref and owner, to ra_2.a.
 */
package app.capture

import android.view.PixelCopy
import com.inmobi.media.ra_2
import kotlin.jvm.internal.w_2

class PixelCopyListener(
    val ref: w_2,
    val owner: ra_2
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        ra_2.a(ref, owner, copyResult)
    }
}

package app.translator

import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import image.ImageTarget
import util.ViewUtils

class ProgressBarHider(private val progressBar: ProgressBar?) {

    /**
     * Hides the bar whether or not a resource arrived; a null bar does nothing.
     */
    fun onLoadComplete(resource: Drawable?, model: Any, target: ImageTarget<Drawable>, dataSource: Int) {
        progressBar?.let { ViewUtils.hide(it) }
    }
}

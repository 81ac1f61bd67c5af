// Stand-in for CameraX's androidx.camera.view.PreviewView: a plain frame (no camera picture).
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Ignores every surface request, unlike CameraX.
     */
    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { }
}

package app.common

import android.view.LayoutInflater
import com.seltavia.aitranslator.databinding.ActivityDownloadModelBinding

/**
 * Inflates [ActivityDownloadModelBinding]; a shared instance is kept in [inflater].
 */
class ActivityBindingInflater : (LayoutInflater) -> ActivityDownloadModelBinding {
    /**
     * Inflates the download model layout and binds its views.
     *
     * @param layoutInflater The inflater used to create the layout.
     * @return The binding of the inflated layout.
     */
    override fun invoke(layoutInflater: LayoutInflater): ActivityDownloadModelBinding {
        // Inflated without a parent, so the root is not attached. The caller sets it as content.
        return ActivityDownloadModelBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * One shared instance serves every caller, so no new inflater is created per inflate.
         */
        val inflater: (LayoutInflater) -> ActivityDownloadModelBinding =
            ActivityBindingInflater()
    }
}

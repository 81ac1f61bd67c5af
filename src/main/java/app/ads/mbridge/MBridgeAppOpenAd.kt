package app.ads.mbridge

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads.appopen.AppOpenAdAdapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

class MBridgeAppOpenAd(mediationAdConfiguration: MediationAppOpenAdConfiguration,
                       callback: MediationAdLoadCallback<MediationAppOpenAd?, MediationAppOpenAdCallback?>
                        ) :
    AppOpenAdAdapter(mediationAdConfiguration, callback){
     /**
      * Must be assigned before showAd runs. Reading it unset throws
      * UninitializedPropertyAccessException.
      */
     lateinit var bidToken: String
    override fun showAd(context: Context?) {
        // Without a loaded ad holder, showAd does nothing.
        if (adHolder != null) {
            // The splash draws into a new RelativeLayout added to the activity's content view, so
            // it sits above the existing content.
            val adView = RelativeLayout(this.activity)
            val contentView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            contentView.addView(adView)

            (adHolder.handler as MBSplashHandler?)?.show(adView, bidToken)
        }
    }
}

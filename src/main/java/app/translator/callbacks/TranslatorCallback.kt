package app.translator.callbacks

import A0.A0_2
import A0.Q_2
import A0.y_2
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import com.seltavia.aitranslator.ui.features.image_translate.ImageCaptureActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import p0.a_2

class TranslatorCallback(val activity: TranslatorActivity, val predefinedInt: Int) : y_2, f.b_2<Any?> {

    override fun a(result: Any?) {
        // For 1, result must be a Boolean, and a null or other type throws here. Other values
        // ignore result and check camera permission instead.
        when (predefinedInt) {
            1 -> {
                if (result as Boolean) {
                    activity.startActivity(
                        ImageCaptureActivity.createIntent(activity)
                    )
                }
            }
            else -> {
                if (a_2.checkSelfPermission(
                        activity,
                        android.Manifest.permission.CAMERA
                    )
                    == PERMISSION_GRANTED
                ) {
                    activity.startActivity(
                        ImageCaptureActivity.createIntent(activity)
                    )
                }
            }
        }
    }

    override fun k(v: View, insets: A0_2): A0_2 {
        // System bar insets
        val systemBars = insets.a.f(7)
        v.setPadding(
            systemBars.a,
            systemBars.b,
            systemBars.c,
            systemBars.d
        )
        // Only a positive b triggers the root update; zero leaves it untouched.
        if (systemBars.b > 0) {
            Q_2.l(activity.getBinding().root, null)
        }
        // The same insets object that came in is handed back.
        return insets
    }
}

/*
 * Handles a click on the audios screen, and the constructor's type picks the branch. Type 0 starts
 * the ad flow with no target intent. Any other type first needs a picked audio and shows a toast
 * without one. With a picked audio, a current language of "CAT" or "DOG" opens the pet result, and
 * any other language opens the baby result. Every navigation goes through
 * BaseAdActivity.startActivityWithAd.
 */
package app.audio.ui

import android.content.Intent
import android.view.View
import app.ads.BaseAdActivity
import app.navigation.PetIntentFactory
import app.valtenix.ui.PetType
import app.util.showToast
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.get_audio.AudiosActivity
import com.seltavia.aitranslator.ui.features.result_translate.ResultBabyTranslateActivity

/**
 * Click handlers of [AudiosActivity]: type 0 runs the ad flow without a target,
 * any other type opens the translation result for the picked audio.
 */
class AudiosClickHandler(private val activity: AudiosActivity, private val type: Int): (View) -> Unit {
    override operator fun invoke(it: View) {
        if (type == 0) {
            BaseAdActivity.startActivityWithAd(
                activity,
                null,
                true,
            )
        } else {
            // A selectedPosition of -1 means no row is picked, so the click ends at the toast
            // below.
            if (activity.audioAdapter.selectedPosition != -1) {
                if (activity.currentLanguage == "CAT" || activity.currentLanguage == "DOG") {
                    // PetType.valueOf throws IllegalArgumentException when a name matches no
                    // constant, so targetLanguage must also name a PetType constant here.
                    val intent = PetIntentFactory.newIntent(
                        activity,
                        sourcePet = PetType.valueOf(activity.currentLanguage),
                        targetPet = PetType.valueOf(activity.targetLanguage)
                    )
                    BaseAdActivity.startActivityWithAd(
                        activity,
                        intent,
                    )
                } else {
                    val intent = Intent(
                        activity,
                        ResultBabyTranslateActivity::class.java
                    ).apply {
                        putExtra("extra_mode", "")
                    }

                    BaseAdActivity.startActivityWithAd(
                        activity,
                        intent,
                    )
                }
            } else {
                showToast(R.string.please_pick_audio, activity)
            }
        }
    }
}

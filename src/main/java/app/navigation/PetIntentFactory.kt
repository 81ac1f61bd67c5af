/*
 * Builds the pet-translation result intent; both pets may be null and go unchanged to
 * ResultValteNixActivity.create.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.valtenix.ui.PetType
import com.seltavia.aitranslator.ui.features.result_translate.ResultValteNixActivity

object PetIntentFactory {
    fun newIntent(context: Context, sourcePet: PetType?, targetPet: PetType?): Intent =
        ResultValteNixActivity.create(context, sourcePet, targetPet)
}

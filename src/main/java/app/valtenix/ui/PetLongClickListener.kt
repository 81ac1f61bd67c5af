/*
 * Handles a long press by notifying the fragment's view model, playing a sound resource, then
 * consuming the event.
 */
package app.valtenix.ui

import android.view.View
import com.seltavia.aitranslator.R

class PetLongClickListener(private val fragment: TranslateFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        fragment.viewModel.onPetLongClick()
        fragment.soundPoolManager.playSound(R.raw.pet_experience)
        return true
    }
}

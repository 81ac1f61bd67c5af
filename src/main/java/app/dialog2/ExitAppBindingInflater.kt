/*
 * Function object that inflates ExitAppBinding from a LayoutInflater, without a parent.
 */
package app.dialog2

import android.view.LayoutInflater
import app.binding.ExitAppBinding

object ExitAppBindingInflater : (LayoutInflater) -> ExitAppBinding {
    override fun invoke(inflater: LayoutInflater) = ExitAppBinding.inflate(inflater)
}

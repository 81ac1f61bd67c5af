/*
 * Two inflater functions with no state, one for each expression screen's view binding; each is an
 * object usable wherever a (LayoutInflater) -> binding lambda is expected.
 */
package learn

import android.view.LayoutInflater
import app.binding.ActivityLanguageExpressionsBinding

/** Inflates the expression topics screen. */
object ExpressionsBindingFactory : (LayoutInflater) -> ActivityLanguageExpressionsBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityLanguageExpressionsBinding.inflate(inflater)
}

/** Inflates the expression words screen. */
object ExpressionsDetailBindingFactory : (LayoutInflater) -> app.binding.ActivityLanguageExpressionsDetailBinding {
    override fun invoke(inflater: LayoutInflater) = app.binding.ActivityLanguageExpressionsDetailBinding.inflate(inflater)
}

/*
 * Supplies the inflate function for the translator history layout binding as a singleton, so a
 * fragment can take it as a constructor argument.
 */
package app.history

import android.view.LayoutInflater
import android.view.ViewGroup

import app.binding.FragmentTranslatorHistoryBinding

object HistoryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTranslatorHistoryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTranslatorHistoryBinding {
        return FragmentTranslatorHistoryBinding.inflate(inflater, parent, attachToParent)
    }
}

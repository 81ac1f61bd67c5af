/*
 * Returns, by a case index fixed at construction, the fragment itself, its activity's view model
 * store or creation extras, or a typed argument.
 */
package app.valtenix.ui

import androidx.fragment.app.Fragment
import app.model.AnnotationItem
import app.quiz.SentenceCompletedState
import kotlin.jvm.internal.Lambda

/** Supplies the fragment, its activity's view model store and creation extras, or a required argument. */
class FragmentProvider(private val fragment: Fragment, private val caseIndex: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Indices 1/4 and 2/5 act alike; 3, 7 and all others return the fragment.
        return when (caseIndex) {
            0 -> fragment
            1, 4 -> fragment.requireActivity().viewModelStore
            2, 5 -> fragment.requireActivity().defaultViewModelCreationExtras
            // A missing bundle, a missing key or a value of another type throws, with the key as
            // the message.
            6 -> fragment.arguments?.get("ARG_COMPLETE_STATE") as? SentenceCompletedState
                ?: throw IllegalArgumentException("ARG_COMPLETE_STATE")
            8 -> fragment.arguments?.get("ARG_ANNOTATION_ITEM") as? AnnotationItem
                ?: throw IllegalArgumentException("ARG_ANNOTATION_ITEM")
            else -> fragment
        }

    }
}

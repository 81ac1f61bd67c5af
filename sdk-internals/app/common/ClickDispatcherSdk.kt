// SDK internals (Material text-field end-icon delegates, ad native TemplateView close, Facebook login and
// internal dialogs, Material date picker, InMobi click handlers) that shared one class with the app's
// app.common.ClickDispatcher: not app code, kept out of the build as they came. The app's roles are in ClickDispatcher.kt.
package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.bridge2.ActivityRef
import com.facebook.internal.O_2
import com.google.android.material.datepicker.m_2
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.annotation.AnnotationActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences.SentencesActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import com.inmobi.media.i9_2
import com.inmobi.media.s4_2
import com.inmobi.media.u7_2
import com.lutech.ads.nativead.TemplateView
import I4.d_2
import I4.j
import I4.v_2
import app.util.ViewUtils
import app.dialog2.ExitAppDialog
import app.dialog2.RatingDialogFragment
import app.dialog2.TrackerRatingDialog

/**
 * One listener for many views. The kind picks the branch, and the target must match that branch's
 * cast or a ClassCastException is thrown.
 */
public class ClickDispatcherSdk(
    // (8 lines of an app role: in the class of the same name in src/main/java)
// kind 0: an app role, in the class of the same name in src/main/java

            1 -> {
                val delegate = self as d_2
                val editText = delegate.i
                // With no field, nothing happens and q() is not called.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }

            2 -> (self as j).u()

            3 -> {
                // Toggles between hidden and plain password text, keeping the cursor position
                val delegate = self as v_2
                val editText = delegate.f
                if (editText != null) {
                    // Read before the switch so the cursor can be put back afterwards. A negative
                    // value means there is no selection, and it is skipped.
                    val selectionEnd = editText.selectionEnd
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }

            4 -> ViewUtils.updateVisibility((self as AnnotationActivity).binding.groupsMenu)
            5 -> ViewUtils.updateVisibility((self as VocabularyExerciseActivity).binding.groupsMenu)
// kind 6: an app role, in the class of the same name in src/main/java

            7 -> ViewUtils.updateVisibility((self as SentencesActivity).binding.groupsMenu)

            8 -> {
                val templateView = self as TemplateView
                // The listener is told first. The view is hidden only when hideOnAdClosed is set.
                templateView.adListener?.onAdClosed()
                if (templateView.hideOnAdClosed) {
                    templateView.visibility = View.GONE
                }
            }

            9 -> (self as O_2).cancel()
            10 -> (self as com.facebook.login.h_2).j()
            11 -> {
                (self as m_2).e()
                throw NullPointerException()
            }
            12 -> ViewUtils.updateVisibility((self as TranslatorActivity).binding.groupsMenu)

            13 -> {
                val dialog = self as ExitAppDialog
                // The confirm callback runs while the dialog is still shown.
                dialog.onConfirm.invoke()
                dialog.dismiss()
            }
            14 -> (self as RatingDialogFragment).dismiss()
            15 -> (self as TrackerRatingDialog).dismiss()

            // Kinds 16 and 17 are handled here, and every kind above 17 falls through to u7_2.
            16 -> i9_2.a(self as i9_2, v)
            17 -> s4_2.a(self as s4_2, v)
            else -> u7_2.a(self as u7_2, v)
        }
    }
}

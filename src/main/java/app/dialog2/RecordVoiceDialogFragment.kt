/*
 * Shows a dialog when a voice recording is done and, on finish, moves the host to the result
 * screen. When attached, the host context becomes the listener if it implements
 * RecordVoiceDialogListener, and onDetach clears it again. onCreateView stores the inflated layout
 * in binding, and onViewCreated styles the window and wires two buttons. Close only dismisses.
 * Finish dismisses and then, if a listener is set, starts ResultBabyTranslateActivity from it
 * through BaseAdActivity.startActivityWithAd. show() ignores repeated calls and always registers
 * under its own fixed tag.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ads.BaseAdActivity
import app.binding.RecordBabyVoiceBinding
import app.dialog.AppDialog
import app.extensions.setThrottledClickCallback
import com.seltavia.aitranslator.ui.features.cry_translate.CryTranslateActivity
import com.seltavia.aitranslator.ui.features.result_translate.ResultBabyTranslateActivity
import dialog.DialogUtils

class RecordVoiceDialogFragment : DialogFragment() {

    lateinit var binding: RecordBabyVoiceBinding
    internal var listener: RecordVoiceDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is RecordVoiceDialogListener) {
            // Hosts that do not implement the interface leave listener null, so finish then only
            // dismisses.
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppDialog(requireActivity(), theme, 3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = RecordBabyVoiceBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DialogUtils.setWidthPercent(this, 85)
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A transparent window background lets only the inflated layout draw, over a dim of
            // 0.52.
            window?.setDimAmount(0.52f)

            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setThrottledClickCallback {
            dismiss()
        }

        binding.tvFinish.setThrottledClickCallback {
            // dismiss() commits the fragment removal asynchronously, so listener is still set when
            // it is read just below.
            dismiss()
            listener?.let {
                // The listener must be a CryTranslateActivity, because this cast throws
                // ClassCastException for any other host that implements the interface.
                val intent = Intent(it as CryTranslateActivity, ResultBabyTranslateActivity::class.java)
                intent.putExtra("extra_mode", "")
                BaseAdActivity.startActivityWithAd(it,
                intent, false, 6)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val dialog = dialog
        // Either check returns early, so a second call while showing or still added never adds
        // another instance; the caller's tag is ignored.
        if (dialog?.isShowing == true) return
        if (isAdded) return

        super.show(manager, "DialogRecordBabyVoice")
    }
}

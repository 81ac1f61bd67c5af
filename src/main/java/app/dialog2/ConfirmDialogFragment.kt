/*
 * Shows a confirmation dialog and reports a positive answer to its host. When attached, the host
 * context becomes the listener if it implements ConfirmDialogListener, and onDetach clears it
 * again. onCreateView inflates the layout and stores it in binding, which onViewCreated then
 * reads, so binding must not be used before the view exists. OK calls confirm() and then
 * dismisses, while Cancel only dismisses. show() ignores repeated calls and always registers under
 * its own fixed tag.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.DialogConfirmBinding
import app.dialog.AppDialog
import dialog.DialogUtils

class ConfirmDialogFragment : DialogFragment() {

    lateinit var binding: DialogConfirmBinding
    internal var listener: ConfirmDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface leaves listener null, so OK still dismisses
        // but reports nothing.
        if (context is ConfirmDialogListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppDialog(requireActivity(), theme, 2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogConfirmBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DialogUtils.setWidthPercent(this, 90)
        dialog?.apply {
            // A transparent window background lets only the inflated layout draw, over a dim of
            // 0.52.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0.52f)

            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

        super.onViewCreated(view, savedInstanceState)
        binding.tvOk.setOnClickListener {
            Log.d("DialogSample", "handleEvents: $listener")
            // The safe call skips confirm() once onDetach has cleared the listener.
            listener?.confirm()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            Log.d("DialogSample", "handleEvents: $listener")
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val dialog = dialog
        // Either check returns early, so a second call while showing or still added never adds a
        // second instance; the caller's tag is ignored.
        if (dialog?.isShowing == true) return
        if (isAdded) return

        super.show(manager, "DialogSample")
    }
}

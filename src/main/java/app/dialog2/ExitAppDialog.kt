/*
 * Shows an exit dialog anchored to the bottom of the screen. onCreate inflates the layout through
 * ExitAppBindingInflater, loads a native ad into its container and hands the exit button's click
 * to the NavItemsProvider callback. onStart then styles the window as full width, transparent,
 * dimmed and immersive. The show() and dismiss() overrides act only when the isShowing state calls
 * for it.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.ads.AdManager
import app.binding.ExitAppBinding
import ui.home.NavItemsProvider

class ExitAppDialog(
    context: Context, private val callback: NavItemsProvider
) : Dialog(context) {

    private val inflater: (LayoutInflater) -> ExitAppBinding = ExitAppBindingInflater
    private var binding: ExitAppBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = inflater(layoutInflater)
        // binding was assigned on the line above, so the non-null assertions here hold; before
        // onCreate it stays null.
        setContentView(binding!!.root)

        AdManager.loadNativeAdWithDefaults(
            context = context,
            adContainer =  binding!!.nativeAds,
            nativeIdRes = 2131886797,
            isNativeEnabled = AdManager.isNativeEnabled,
        )

        // The click only invokes the callback, and the dialog does not dismiss itself here.
        binding!!.tvExit.setOnClickListener { callback.invoke() }
    }

    override fun show() {
        if (this.isShowing) return
        super.show()
    }

    override fun dismiss() {
        if (this.isShowing) super.dismiss()
    }

    override fun onStart() {
        super.onStart()

        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // The window spans the full width and wraps its content height; setGravity below pins it
        // to the bottom.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.7f)

        window?.setGravity(Gravity.BOTTOM)
        // Sticky immersive mode keeps the navigation bar hidden, and a swipe reveals it only for a
        // moment.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

}

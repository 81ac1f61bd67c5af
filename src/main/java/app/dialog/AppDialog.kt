package app.dialog

import android.content.Context
import androidx.activity.ComponentDialog

/** The app's plain dialog window for its dialog fragments; [kind] names the caller. */
class AppDialog(context: Context, theme: Int, val kind: Int) : ComponentDialog(context, theme)

/*
 * Lets any Context show the copied toast through TextRecognitionHelper.
 */
package app.toast

import android.content.Context
import app.ocr.TextRecognitionHelper

fun Context.showCopiedToast() = TextRecognitionHelper.showCopiedToast(this)

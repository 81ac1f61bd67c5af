package app.text

import com.bumptech.glide.AppUtils
import translation.TranslationService

/** Translates [text] from the chosen source language into the chosen target language. */
suspend fun translate(service: TranslationService, text: String): String =
    service.translate(text, AppUtils.getSourceLanguage(), AppUtils.getTargetLanguage())

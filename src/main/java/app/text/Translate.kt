package app.text

import translation.TranslationService
import util.AppUtils

/** Translates [text] from the chosen source language into the chosen target language. */
suspend fun translate(service: TranslationService, text: String): String =
    service.translate(text, AppUtils.getSourceLanguage(), AppUtils.getTargetLanguage())

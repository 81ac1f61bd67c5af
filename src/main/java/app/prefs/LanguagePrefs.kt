package app.prefs

/** The translator's source/target language prefs live in AppUtils. */
typealias LanguagePrefs = util.AppUtils

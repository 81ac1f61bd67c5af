/*
 * Exposes the map from LocaleMap.instance(), read once when this object initializes.
 */
package languages

import app.translator.LocaleMap

/** Speech recognizer language tags by language code. */
object LanguageNames {
    val names: Map<String, String> = LocaleMap.instance()
}

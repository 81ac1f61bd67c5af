/*
 * Exposes LocaleMap.instance(), read once when this object initializes.
 */
package translator

import app.translator.LocaleMap

/** Speech recognizer language tags by language code. */
object LanguageMap {
    val speechCodes: Map<String, String> = LocaleMap.instance()
}

/*
 * Maps two-letter language codes to language-region tags, picking one region per language. For
 * example, "pt" gives "pt-PT", "zh" gives "zh-CN" and "ur" gives "ur-IN". Any code outside the
 * map, such as an unlisted language, makes a lookup return null.
 */
package app.translator

class LocaleMap : () -> Map<String, String> {

    companion object {
        /**
         * The instance is shared, but it holds no map, so every call still builds a new one.
         */
        val instance = LocaleMap()
    }

    /**
     * Builds a new read-only map of 56 entries on each call, and no key repeats.
     */
    override fun invoke(): Map<String, String> {
        return buildMap {
            put("bn", "bn-BD"); put("en", "en-US"); put("af", "af-ZA"); put("sq", "sq-AL"); put("ar", "ar-SA"); put("be", "be-BY")
            put("bg", "bg-BG"); put("ca", "ca-ES"); put("zh", "zh-CN"); put("hr", "hr-HR"); put("cs", "cs-CZ"); put("da", "da-DK")
            put("nl", "nl-NL"); put("et", "et-EE"); put("fi", "fi-FI"); put("fr", "fr-FR"); put("gl", "gl-ES"); put("ka", "ka-GE")
            put("de", "de-DE"); put("el", "el-GR"); put("gu", "gu-IN"); put("he", "he-IL"); put("hi", "hi-IN"); put("hu", "hu-HU")
            put("is", "is-IS"); put("id", "id-ID"); put("ga", "ga-IE"); put("it", "it-IT"); put("ja", "ja-JP"); put("kn", "kn-IN")
            put("ko", "ko-KR"); put("lt", "lt-LT"); put("lv", "lv-LV"); put("mk", "mk-MK"); put("mr", "mr-IN"); put("ms", "ms-MY")
            put("mt", "mt-MT"); put("no", "no-NO"); put("fa", "fa-IR"); put("pl", "pl-PL"); put("pt", "pt-PT"); put("ro", "ro-RO")
            put("ru", "ru-RU"); put("sk", "sk-SK"); put("sl", "sl-SI"); put("es", "es-ES"); put("sv", "sv-SE"); put("sw", "sw-KE")
            put("ta", "ta-IN"); put("te", "te-IN"); put("th", "th-TH"); put("tr", "tr-TR"); put("uk", "uk-UA"); put("ur", "ur-IN")
            put("vi", "vi-VN"); put("cy", "cy-GB")
        }
    }
}

package language

/** A side's language in the conversation screen: its code, and whether it is the source side. */
data class Language(val code: String, val isSource: Boolean)

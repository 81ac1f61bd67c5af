package translation

import app.language.StringResourceMapper

/** A language code as its display name. */
fun String.toDisplayText(): String = StringResourceMapper.getLabel(this)

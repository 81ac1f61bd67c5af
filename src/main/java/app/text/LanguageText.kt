package app.text

import app.language.StringResourceMapper

/** A language code's display name. */
val String.textOf: String get() = StringResourceMapper.getLabel(this)

package app.annotation2

/** Which text of the speak dialog is being read aloud. */
enum class Focus { None, SourceText, TargetText }

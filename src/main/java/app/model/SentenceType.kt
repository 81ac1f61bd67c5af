package app.model

/**
 * Progress category of a phrasebook sentence; stored by name in SentenceEntity.type, read back by
 * ordinal (SentenceInsertAdapter), so the order is fixed.
 */
enum class SentenceType { All, Done, Todo, Repeat }

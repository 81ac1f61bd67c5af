package app.model

/** A conversation message as the bubble list shows it. */
typealias AnnotationEvent = model.ConversationMessage

package app.quiz.ui

/** A saved word as the annotation lists show it. */
typealias Annotation = app.model.AnnotationItem

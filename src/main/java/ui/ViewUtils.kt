package ui

/** The show/hide helpers, under the name the conversation screen imports them. */
typealias ViewUtils = views.ViewUtils

package utils

/** The click helpers, under the name the discover page imports them. */
typealias ViewUtils = util.ViewUtils

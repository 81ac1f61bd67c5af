package clicks

/** The click helpers, under the name the settings screens import them. */
typealias ViewUtils = util.ViewUtils

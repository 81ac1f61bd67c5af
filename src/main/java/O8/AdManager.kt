package O8

/** The names some screens import AdManager under. */
typealias AdManager = app.ads.AdManager
typealias AdsManager = app.ads.AdManager

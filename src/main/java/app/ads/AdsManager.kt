package app.ads

/** The name some screens import AdManager under. */
typealias AdsManager = AdManager

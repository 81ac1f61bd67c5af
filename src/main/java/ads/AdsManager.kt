package ads

/** The names some screens import the app's ad helpers under. */
typealias AdsManager = app.ads.AdManager

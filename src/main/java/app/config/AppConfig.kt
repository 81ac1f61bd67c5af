/*
 * Process-wide mutable settings held in a singleton. Each process start resets them to these
 * defaults, and they keep those values until something assigns new ones.
 */
package app.config

/** App-wide settings; the ad ones are copied from remote config at the splash. */
object AppConfig {
    var isShowFullNativeIntro: Boolean = false
    var isShowBannerAdsSplash: Boolean = false
    var isShowNativeLearn: Boolean = false
    var ruleInterNavBar: Int = 0

    /** 0 turns the interstitials of Home's tab bar off. */
    var adsEnabled: Int = 1
}

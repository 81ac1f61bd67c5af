/*
 * Callbacks for the two ways a rewarded ad ends.
 */
package reward

/** The rewarded ad's end: closed or failed to show. */
interface RewardCallback {
    fun onRewardAdClosed()
    fun onRewardAdFailed()
}

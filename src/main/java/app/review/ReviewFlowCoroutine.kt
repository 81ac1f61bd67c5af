/*
 * Suspends until the Play Core review flow finishes for the given activity, then reports true.
 */
package app.review

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

suspend inline fun CoroutineScope.launchReviewFlow(manager: ReviewManager, activity: Activity, reviewInfo: ReviewInfo): Boolean {
    manager.launchReviewFlow(activity, reviewInfo).await()
    // A failed task makes await throw, so false is never returned.
    return true
}

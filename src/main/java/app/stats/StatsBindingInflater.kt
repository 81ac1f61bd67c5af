/*
 * Exposes ActivityStatsBinding.inflate as a singleton function from a LayoutInflater to that
 * binding.
 */
package app.stats

import android.view.LayoutInflater
import app.binding.ActivityStatsBinding

object StatsBindingInflater : (LayoutInflater) -> ActivityStatsBinding {

    override fun invoke(inflater: LayoutInflater): ActivityStatsBinding = ActivityStatsBinding.inflate(inflater)
}

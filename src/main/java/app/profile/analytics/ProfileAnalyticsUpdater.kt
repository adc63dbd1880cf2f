/*
 * Sends the user id to analytics asynchronously on the given scope and rounds amounts to metric.
 */
package app.profile.analytics

import analytics.Analytics
import app.math.FloatInterpolator
import app.model5.Amount
import app.units2.UnitSystem
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileAnalyticsUpdater(private val scope: CoroutineScope, private val analytics: Analytics, private val converter: FloatInterpolator) {

    fun updateUserId(userId: String) {
        scope.launch {
            analytics.setUserId(userId)
        }
    }

    fun Amount.roundToMetric(): Float {
        // A missing unit system is treated as Metric; the interpolated value is then divided by
        // 1000.
        val kilograms = converter.calculate(value, unit, unitSystem ?: UnitSystem.Metric, UnitSystem.Metric).div(1000f)
        // Keeps two decimals: 72.456 becomes 7245.6, rounds to 7246, giving 72.46.
        return round(kilograms.times(100)).div(100f)
    }
}

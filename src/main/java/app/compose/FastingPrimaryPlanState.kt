package app.compose

import androidx.compose.runtime.Composable
import app.analytics.events2.IntensityLevel
import app.base.UiText
import app.graphics.Color2

/**
 * Plan card state; planId is the key handed to the selection and best-fit callbacks, and
 * analyticStatus goes with it only for best-fit reports.
 */
data class FastingPrimaryPlanState(
    val labelText: UiText.Resource,
    val isBestFit: Boolean,
    val plan: UiText.Simple,
    val planRatio: PlanRatio,
    val planColor: @Composable () -> Color2,
    val title: UiText.Resource,
    val subtitle: UiText.Resource,
    val advantages: List<Advantage>,
    val analyticStatus: IntensityLevel,
    val planId: String,
) {
    /**
     * Hours of the fasting and eating windows shown for the plan.
     */
    data class PlanRatio(
        val fastingHours: Int,
        val eatingHours: Int,
    )

    data class Advantage(
        val iconRes: Int,
        val text: Int,
    )
}

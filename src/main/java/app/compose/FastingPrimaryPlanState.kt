package app.compose

import androidx.compose.runtime.Composable
import app.analytics.events2.IntensityLevel
import app.base.UiText
import androidx.compose.ui.graphics.Color

/**
 * Plan card state; planId is the key handed to the selection and best-fit callbacks, and
 * tier goes with it only for best-fit reports; label marks the best-fit card.
 */
data class FastingPrimaryPlanState(
    val labelText: UiText.Resource,
    val label: Boolean,
    val plan: UiText.Simple,
    val ratio: PlanRatio,
    val color: @Composable () -> Color,
    val title: UiText.Resource,
    val subtitle: UiText.Resource,
    val advantages: List<Advantage>,
    val tier: IntensityLevel,
    val planId: String,
) : app.fasting4.BaseAutoPlan {
    /**
     * Lengths of the eating and fasting windows shown for the plan.
     */
    data class PlanRatio(
        val eating: Int,
        val fasting: Int,
    )

    data class Advantage(
        val iconRes: Int,
        val text: Int,
    )
}

/*
 * Builds the card state for the light plan from fast minutes, eating minutes and a plan id, and is
 * invoked like a lambda. The card has the light intensity label with the label flag off, the
 * secondary color, the light title, three fixed advantages and tier Light.
 */
package plan.selection

import app.analytics.events2.IntensityLevel
import app.base.UiText
import com.veltelio.uniwell.R
import app.compose.FastingPrimaryPlanState

internal class LightPlanBuilder : (Int, Int, String) -> FastingPrimaryPlanState {
    /**
     * The plan text and subtitle put eating minutes first: fastMinutes 12 and eatingMinutes 12
     * give "12:12" and [12, 12]. The ratio names each value.
     */
    override fun invoke(fastMinutes: Int, eatingMinutes: Int, planId: String): FastingPrimaryPlanState {
        // SecondaryColorProvider is composable, so the lambda defers its call to composition.
        return FastingPrimaryPlanState(
            labelText = UiText.Resource(R.string.label_intensity_light),
            label = false,
            plan = UiText.Simple(PlanKeys.key(fastMinutes, eatingMinutes)),
            ratio = FastingPrimaryPlanState.PlanRatio(eating = eatingMinutes, fasting = fastMinutes),
            color = { SecondaryColorProvider() },
            title = UiText.Resource(R.string.plan_title_light),
            subtitle = UiText.Resource(R.string.plan_subtitle_ratio, listOf(eatingMinutes, fastMinutes)),
            advantages = listOf(
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_amount, R.string.plan_advantage_light_meal),
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_sleep, R.string.plan_advantage_light_sleep),
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_muscle, R.string.plan_advantage_light_muscle),
            ),
            tier = IntensityLevel.Light,
            planId = planId,
        )
    }
}

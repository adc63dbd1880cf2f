/*
 * Builds the card state for the light premium plan from fast minutes, eating minutes and a plan
 * id, and is invoked like a lambda. It keeps the light title, advantages and tier Light, but sets
 * the classic intensity label with the label flag on and uses SecondaryDarkColorProvider.
 */
package plan.selection

import app.analytics.events2.IntensityLevel
import app.base.UiText
import com.veltelio.uniwell.R
import app.compose.FastingPrimaryPlanState

internal class LightPremiumPlanBuilder : (Int, Int, String) -> FastingPrimaryPlanState {
    /**
     * Eating comes first in the plan text and subtitle: fastMinutes 13 and eatingMinutes 11 give
     * "11:13" and [11, 13].
     */
    override fun invoke(fastMinutes: Int, eatingMinutes: Int, planId: String): FastingPrimaryPlanState {
        // The composable dark secondary color is read only inside composition, through the lambda.
        return FastingPrimaryPlanState(
            labelText = UiText.Resource(R.string.label_intensity_classic),
            label = true,
            plan = UiText.Simple(PlanKeys.key(fastMinutes, eatingMinutes)),
            ratio = FastingPrimaryPlanState.PlanRatio(eating = eatingMinutes, fasting = fastMinutes),
            color = { SecondaryDarkColorProvider() },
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

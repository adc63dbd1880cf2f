/*
 * Builds the card state for the intense plan from fast minutes, eating minutes and a plan id, and
 * is invoked like a lambda. The card has the intense label with the label flag off, the purple
 * accent color, the intense title, three fixed advantages and tier Intense.
 */
package plan.selection

import app.analytics.events2.IntensityLevel
import app.base.UiText
import com.veltelio.uniwell.R
import app.compose.FastingPrimaryPlanState

internal class IntensePlanBuilder : (Int, Int, String) -> FastingPrimaryPlanState {
    /**
     * The parameter order is fast then eating, and PlanKeys reverses it: fastMinutes 20 and
     * eatingMinutes 4 give "4:20". The subtitle arguments are [4, 20].
     */
    override fun invoke(fastMinutes: Int, eatingMinutes: Int, planId: String): FastingPrimaryPlanState {
        // AccentColorProvider is composable, so it is wrapped in a lambda rather than called here.
        return FastingPrimaryPlanState(
            labelText = UiText.Resource(R.string.label_intensity_intense),
            label = false,
            plan = UiText.Simple(PlanKeys.key(fastMinutes, eatingMinutes)),
            ratio = FastingPrimaryPlanState.PlanRatio(eating = eatingMinutes, fasting = fastMinutes),
            color = { AccentColorProvider() },
            title = UiText.Resource(R.string.plan_title_intense),
            subtitle = UiText.Resource(R.string.plan_subtitle_ratio, listOf(eatingMinutes, fastMinutes)),
            advantages = listOf(
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_results, R.string.plan_advantage_intense_results),
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_hand, R.string.plan_advantage_intense_lighter),
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_sugar, R.string.plan_advantage_intense_sugar),
            ),
            tier = IntensityLevel.Intense,
            planId = planId,
        )
    }
}

/*
 * Builds the card state for the beginner plan from fast minutes, eating minutes and a plan id. The
 * class is itself a three-argument function, so callers invoke an instance like a lambda. Its
 * output sets the light intensity label with the label flag off, the background color, the
 * beginner title and three fixed advantages, with tier Beginner.
 */
package plan.selection

import app.analytics.events2.IntensityLevel
import app.base.UiText
import com.veltelio.uniwell.R
import app.compose.FastingPrimaryPlanState

internal class BeginnerPlanBuilder : (Int, Int, String) -> FastingPrimaryPlanState {
    /**
     * Arguments come fast first, but the plan text and subtitle list eating first: fastMinutes 16
     * and eatingMinutes 8 give the plan text "8:16" and subtitle arguments [8, 16].
     */
    override fun invoke(fastMinutes: Int, eatingMinutes: Int, planId: String): FastingPrimaryPlanState {
        // The color is passed as a lambda because BackgroundColorProvider is composable and can
        // only be read inside composition.
        return FastingPrimaryPlanState(
            labelText = UiText.Resource(R.string.label_intensity_light),
            label = false,
            plan = UiText.Simple(PlanKeys.key(fastMinutes, eatingMinutes)),
            ratio = FastingPrimaryPlanState.PlanRatio(eating = eatingMinutes, fasting = fastMinutes),
            color = { BackgroundColorProvider() },
            title = UiText.Resource(R.string.plan_title_beginner),
            subtitle = UiText.Resource(R.string.plan_subtitle_ratio, listOf(eatingMinutes, fastMinutes)),
            advantages = listOf(
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_drink, R.string.plan_advantage_beginner_hunger),
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_focus, R.string.plan_advantage_beginner_focus),
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_light_sleep, R.string.plan_advantage_beginner_sleep),
            ),
            tier = IntensityLevel.Beginner,
            planId = planId,
        )
    }
}

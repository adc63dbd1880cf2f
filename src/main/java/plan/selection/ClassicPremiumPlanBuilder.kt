/*
 * Builds the card state for the classic premium plan from fast minutes, eating minutes and a plan
 * id, and is invoked like a lambda. It shares the classic title, advantages and tier Classic, but
 * it sets the intense intensity label with the label flag off and uses PrimaryColorProvider for
 * its color.
 */
package plan.selection

import app.analytics.events2.IntensityLevel
import app.base.UiText
import com.veltelio.uniwell.R
import app.compose.FastingPrimaryPlanState

internal class ClassicPremiumPlanBuilder : (Int, Int, String) -> FastingPrimaryPlanState {
    /**
     * The ratio keeps fasting and eating apart by name. The plan text puts eating first, so
     * fastMinutes 18 and eatingMinutes 6 give "6:18".
     */
    override fun invoke(fastMinutes: Int, eatingMinutes: Int, planId: String): FastingPrimaryPlanState {
        // The composable color is read only when the color lambda runs inside composition.
        return FastingPrimaryPlanState(
            labelText = UiText.Resource(R.string.label_intensity_intense),
            label = false,
            plan = UiText.Simple(PlanKeys.key(fastMinutes, eatingMinutes)),
            ratio = FastingPrimaryPlanState.PlanRatio(eating = eatingMinutes, fasting = fastMinutes),
            color = { PrimaryColorProvider() },
            title = UiText.Resource(R.string.plan_title_classic),
            subtitle = UiText.Resource(R.string.plan_subtitle_ratio, listOf(eatingMinutes, fastMinutes)),
            advantages = listOf(
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_waist, R.string.plan_advantage_classic_fit),
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_energy, R.string.plan_advantage_classic_metabolism),
                FastingPrimaryPlanState.Advantage(R.drawable.ic_plan_feather, R.string.plan_advantage_classic_lighter),
            ),
            tier = IntensityLevel.Classic,
            planId = planId,
        )
    }
}

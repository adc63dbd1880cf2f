/*
 * Builds the card state for the classic plan from fast minutes, eating minutes and a plan id, and
 * is invoked like a lambda. The card has the classic intensity label with the label flag on, the
 * badge color, the classic title, three fixed advantages and tier Classic.
 */
package plan.selection

import app.analytics.events2.IntensityLevel
import app.base.UiText
import com.veltelio.uniwell.R
import app.compose.FastingPrimaryPlanState

internal class ClassicPlanBuilder : (Int, Int, String) -> FastingPrimaryPlanState {
    /**
     * The plan text comes from PlanKeys with eating first, so fastMinutes 14 and eatingMinutes 10
     * give "10:14". The subtitle gets the same two values, eating first.
     */
    override fun invoke(fastMinutes: Int, eatingMinutes: Int, planId: String): FastingPrimaryPlanState {
        // The color lambda defers the composable BadgeColorProvider call until it runs inside
        // composition.
        return FastingPrimaryPlanState(
            labelText = UiText.Resource(R.string.label_intensity_classic),
            label = true,
            plan = UiText.Simple(PlanKeys.key(fastMinutes, eatingMinutes)),
            ratio = FastingPrimaryPlanState.PlanRatio(eating = eatingMinutes, fasting = fastMinutes),
            color = { BadgeColorProvider() },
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

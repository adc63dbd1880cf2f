package app.compose

import app.analytics.events2.IntensityLevel
import androidx.compose.foundation.pager.PagerState as PagerPositionState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collect

// Reports every page the pager lands on: best-fit plans are tracked, and each plan becomes the selected one.
suspend fun CardsRowScrollEffect(
    pagerState: PagerPositionState,
    plans: ArrayList<FastingPrimaryPlanState>,
    onBestFitPlanShown: (String, IntensityLevel) -> Unit,
    onPlanSelected: (String) -> Unit,
) {
    // Only emits when currentPage changes, so landing on the same page twice in a row reports
    // once; page must index into plans.
    snapshotFlow { pagerState.currentPage }.collect { page ->
        plans[page].let { plan ->
            if (plan.label) {
                // Reported each time a best-fit page becomes current, before it is selected.
                onBestFitPlanShown(plan.planId, plan.tier)
            }
            onPlanSelected(plan.planId)
        }
    }
}

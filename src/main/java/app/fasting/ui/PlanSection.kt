/*
 * Shows the fasting plan choice screen section as a full-width column: a title and subtitle read
 * from string resources, then a PlanSelector that draws the plans. PlanSection holds no state of
 * its own; the selected index, best-fit index, plan list and all four callbacks pass unchanged
 * into PlanSelector.
 */
package app.fasting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.clickable.spacerHeight
import app.compose.FastingPrimaryPlanState
import app.compose.PlanSelector
import com.veltelio.uniwell.R
import theme.AppTheme

@Composable
fun PlanSection(
    selectedPlanIndex: Int,
    plans: ArrayList<FastingPrimaryPlanState>,
    bestFitPlanIndex: Int,
    onPlanCircleClicked: (String) -> Unit,
    onPlanMoved: () -> Unit,
    onBestFitPlanShown: (FastingPrimaryPlanState) -> Unit,
    onPlanSelected: (FastingPrimaryPlanState) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        spacerHeight(8.dp)
        // Both texts use 16 dp side padding so the title and subtitle line up.
        Text(
            text = stringResource(R.string.onboarding_fasting_plan_selection_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTheme.typography.h2,
            color = AppTheme.colors.primaryText,
        )
        spacerHeight(12.dp)
        Text(
            text = stringResource(R.string.onboarding_fasting_plan_selection_subtitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTheme.typography.body,
            color = AppTheme.colors.primaryText,
        )
        // Arguments are positional, and onPlanMoved comes before onPlanCircleClicked here, the
        // reverse of PlanSection's own parameter order. Any change to PlanSelector's signature
        // must keep this order matched.
        PlanSelector(
            selectedPlanIndex, plans, bestFitPlanIndex,
            onPlanMoved, onPlanCircleClicked,
            onBestFitPlanShown, onPlanSelected,
        )
    }
}

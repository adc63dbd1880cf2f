package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.clickable.clickableSingle
import theme.AppTheme

/**
 * The onboarding's primary plan picker: one card a plan (the step repeats its plans for a pager; each shows once
 * here), with its ratio, title and subtitle. The selected card is outlined; a tap selects a card and reports it, a
 * tap on the selected card's ratio reports a circle click. The best-fit plan is reported once, when shown.
 */
@Composable
fun PlanSelector(
    selectedPlanIndex: Int,
    plans: ArrayList<FastingPrimaryPlanState>,
    bestFitPlanIndex: Int,
    onPlanMoved: () -> Unit,
    onPlanCircleClicked: (String) -> Unit,
    onBestFitPlanShown: (FastingPrimaryPlanState) -> Unit,
    onPlanSelected: (FastingPrimaryPlanState) -> Unit,
) {
    val cards = plans.distinctBy { it.planId }
    var selectedId by remember(plans) { mutableStateOf(plans.getOrNull(selectedPlanIndex)?.planId) }
    val bestFit = plans.getOrNull(bestFitPlanIndex)
    LaunchedEffect(bestFit?.planId) { bestFit?.let(onBestFitPlanShown) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        cards.forEach { plan ->
            val selected = plan.planId == selectedId
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (selected) AppTheme.colors.highlight else AppTheme.colors.cardBackground, RoundedCornerShape(16.dp))
                    .border(if (selected) 2.dp else 1.dp, if (selected) AppTheme.colors.fillPrimary else AppTheme.colors.border, RoundedCornerShape(16.dp))
                    .clickableSingle {
                        if (selected) {
                            onPlanCircleClicked(plan.planId)
                        } else {
                            selectedId = plan.planId
                            onPlanMoved()
                            onPlanSelected(plan)
                        }
                    }
                    .padding(16.dp),
            ) {
                Text(text = plan.plan.asComposableString(), style = AppTheme.typography.h2, color = AppTheme.colors.primaryText)
                Text(text = plan.title.asComposableString(), style = AppTheme.typography.h6, color = AppTheme.colors.primaryText)
                Text(text = plan.subtitle.asComposableString(), style = AppTheme.typography.body2, color = AppTheme.colors.secondaryText)
            }
        }
    }
}

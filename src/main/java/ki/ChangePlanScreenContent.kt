/*
 * Renders the body of the change-plan screen: a full-size scrolling column with the plan
 * selection, and a snackbar pinned to the bottom of an enclosing Box while an update message is
 * present. Plan picks, feature stub clicks and snackbar dismissal are all forwarded to onEvent.
 */
package ki

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.base.UiText
import app.fasting.snackbar.FastingSnackbar
import app.fasting.ui.PlanSelectionContent
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.OnEventReference
import fasting.changeplan.ChangePlanUpdateMessage
import fasting.changeplan.ChangePlanContentState
import theme.AppTheme

object ChangePlanScreenContent {
    @Composable
    fun renderContent(content: ChangePlanContentState, retainedScrollState: ScrollState, changePlanUpdateMessage: ChangePlanUpdateMessage?, onEvent: OnEventReference) {
        // Box children are stacked and later ones are drawn on top, so the snackbar appears above
        // the plan list.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.backgrounds.secondary)
                    .verticalScroll(retainedScrollState)
            ) {
                // The plan step supplies the stubs, the selected plan id and the plan categories
                // shown in the list.
                val planStep = content.plan
                PlanSelectionContent(
                    featureStubs = planStep.featureStubs,
                    selectedPlanId = planStep.selectedPlanId,
                    plans = planStep.planCategories,
                    onPlanSelected = { onEvent.onPlanSelected(it) },
                    onFeatureStubClick = { onEvent.onFeatureStubClick(it) }
                )
            }
            // The snackbar is composed only while the caller passes a message; dismissing it
            // reports onSnackbarShown, and it stays visible until the caller passes null.
            if (changePlanUpdateMessage != null) {
                FastingSnackbar(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    text = UiText.Resource(changePlanUpdateMessage.text),
                    backgroundColor = AppTheme.colors.snackbar.background,
                    onDismiss = { onEvent.onSnackbarShown() }
                )
            }
        }
    }
}

package app.fasting.compose

import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import fasting.RecipeStatus

/**
 * The fasting tab's body for its current content: the progress screen while a plan is set; the
 * fasting intro (FastingOnboardContent, whose button opens the onboarding) while there is none.
 */
@Composable
fun FastingStateContent(status: RecipeStatus, onEvent: FastingFragment.FastingEventHandler) {
    when (status) {
        is RecipeStatus.ProgressStatus -> render(status, onEvent)
        RecipeStatus.PlanChanged -> FastingOnboardContent(onEvent)
    }
}

package app.onboarding.mealtimes

import androidx.compose.runtime.Composable
import app.error.ErrorMessageWithAction
import app.model2.EatingGroup
import app.ui.bottomsheet.UMBottomSheetScope
import com.veltelio.uniwell.presentation.onboarding.fragments.OnEatingGroupSelected

/**
 * Renders the eating group column inside a bottom sheet; the sheet scope receiver is not used.
 */
class EatingGroupsBottomSheetContent(
    private val eatingGroups: List<EatingGroup>,
    private val selectedEatingGroupId: String,
    private val isEnabled: Boolean,
    private val mealsPerDay: ErrorMessageWithAction,
    private val onItemSelected: OnEatingGroupSelected,
) : @Composable UMBottomSheetScope.() -> Unit {

    @Composable
    override fun invoke(p1: UMBottomSheetScope) {
        // Arguments match EatingGroupsList, so both places show the same list.
        EatingGroupsColumn(
            eatingGroups = eatingGroups,
            selectedEatingGroupId = selectedEatingGroupId,
            isEnabled = isEnabled,
            mealsPerDay = mealsPerDay,
            onItemSelected = onItemSelected,
        )
    }
}

/*
 * Supplies the eating-group picker as ColumnScope content by handing the groups, the selected id,
 * the enabled flag, the error message with action and the selection callback to MealTimesContent.
 */
package app.onboarding.mealtimes

import androidx.compose.runtime.Composable
import app.error.ErrorMessageWithAction
import app.model2.EatingGroup
import androidx.compose.foundation.layout.ColumnScope
import com.veltelio.uniwell.presentation.onboarding.fragments.OnEatingGroupSelected

class EatingGroupsBottomSheetContent(
    private val eatingGroups: List<EatingGroup>,
    private val selectedEatingGroupId: String,
    private val isEnabled: Boolean,
    private val mealsPerDay: ErrorMessageWithAction,
    private val onItemSelected: OnEatingGroupSelected,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        // The ColumnScope argument is ignored, and this call matches the one in EatingGroupsList,
        // so both give the same content.
        MealTimesContent(
            mealTimes = eatingGroups,
            reminderTitle = selectedEatingGroupId,
            isEnabled = isEnabled,
            errorMessage = mealsPerDay,
            onEatingGroupSelected = onItemSelected,
        )
    }
}

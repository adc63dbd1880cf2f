/*
 * Makes the same MealTimesContent call as EatingGroupsBottomSheetContent, but as a receiver-less
 * composable, so it fits slots that take a plain () -> Unit; all five fields pass straight through
 * on every composition.
 */
package app.onboarding.mealtimes

import androidx.compose.runtime.Composable
import app.error.ErrorMessageWithAction
import app.model2.EatingGroup
import com.veltelio.uniwell.presentation.onboarding.fragments.OnEatingGroupSelected

class EatingGroupsList(
    private val eatingGroups: List<EatingGroup>,
    private val selectedEatingGroupId: String,
    private val isEnabled: Boolean,
    private val mealsPerDay: ErrorMessageWithAction,
    private val onItemSelected: OnEatingGroupSelected,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MealTimesContent(
            mealTimes = eatingGroups,
            reminderTitle = selectedEatingGroupId,
            isEnabled = isEnabled,
            errorMessage = mealsPerDay,
            onEatingGroupSelected = onItemSelected,
        )
    }
}

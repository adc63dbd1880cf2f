/*
 * Top-level composable object for the eating-schedule setup step. It holds every input the screen
 * needs and passes all of them to MealTimesScreen on each composition, renaming only mealsPerDay
 * to errorMessage. Its fields are read-only vals, so showing different data means building a new
 * instance. The callbacks have named types and cover time changes, meals-per-day changes,
 * eating-group selection, dialog dismissal and confirmation.
 */
package app.onboarding.mealtimes

import androidx.compose.runtime.Composable
import app.meal.schedule.UIMealTiming as MealTimeUiModel
import app.callbacks5.ChangeTimeCallback
import app.error.ErrorMessageWithAction
import app.model2.EatingGroup
import com.veltelio.uniwell.presentation.onboarding.fragments.OnChangeMealsPerDayClick
import com.veltelio.uniwell.presentation.onboarding.fragments.OnConfirmClick
import com.veltelio.uniwell.presentation.onboarding.fragments.OnDismissEatingGroupDialog
import com.veltelio.uniwell.presentation.onboarding.fragments.OnEatingGroupSelected

class SetupEatingScheduleContent(
    private val mealTimes: List<MealTimeUiModel>,
    private val eatingGroups: List<EatingGroup>,
    private val currentEatingGroupId: String,
    private val isEditable: Boolean,
    private val isReadOnly: Boolean,
    private val isSaving: Boolean,
    private val mealsPerDay: ErrorMessageWithAction,
    private val onChangeTimeClick: ChangeTimeCallback,
    private val onChangeMealsPerDayClick: OnChangeMealsPerDayClick,
    private val onChangeEatingGroup: OnEatingGroupSelected,
    private val onDismissEatingGroupDialog: OnDismissEatingGroupDialog,
    private val onConfirmClick: OnConfirmClick,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // isEditable and isReadOnly are separate flags passed through as they are; this call does
        // not derive one from the other.
        MealTimesScreen(
            mealTimes = mealTimes,
            eatingGroups = eatingGroups,
            currentEatingGroupId = currentEatingGroupId,
            isEditable = isEditable,
            isReadOnly = isReadOnly,
            isSaving = isSaving,
            errorMessage = mealsPerDay,
            onChangeTimeClick = onChangeTimeClick,
            onChangeMealsPerDayClick = onChangeMealsPerDayClick,
            onChangeEatingGroup = onChangeEatingGroup,
            onDismissEatingGroupDialog = onDismissEatingGroupDialog,
            onConfirmClick = onConfirmClick,
        )
    }
}

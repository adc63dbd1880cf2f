/*
 * Defines every event the change-plan-time screen can emit; being sealed, a when over these
 * actions can cover all cases without an else branch.
 */
package fasting.changeplantime

import app.fasting.label.TimePickerType
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.changePlanTime.model.EvmeViaTimeOpeningAction
import java.time.LocalTime

sealed interface ChangePlanTimeAction {
    data class OnMainDialogShown(
        val source: EvmeViaOpeningSource,
        val action: EvmeViaTimeOpeningAction
    ) : ChangePlanTimeAction

    /**
     * Carries the raw hour and minute chosen, tagged with which picker produced them.
     */
    data class OnNewTimeSelected(val pickerType: TimePickerType, val hour: Int, val minute: Int) :
        ChangePlanTimeAction

    data object OnUpdateButtonClicked : ChangePlanTimeAction

    /**
     * Carries the meal's current time together with the picker type it belongs to.
     */
    data class OnMealClicked(val timeValue: LocalTime, val timePickerType: TimePickerType) :
        ChangePlanTimeAction

    data object OnCloseIconClicked : ChangePlanTimeAction

    data object OnErrorSnackbarShown : ChangePlanTimeAction
}

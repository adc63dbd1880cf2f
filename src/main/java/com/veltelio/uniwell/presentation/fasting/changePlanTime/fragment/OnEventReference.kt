package com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment

import app.fasting.changeplantime.ChangePlanTimeViewModel
import app.fasting.label.TimePickerType
import fasting.changeplantime.ChangePlanTimeAction
import java.time.LocalTime

/**
 * The change-plan-time screen's handler: sends each action to [ChangePlanTimeViewModel.onEvent]; the
 * screen's callbacks name the action they send.
 */
class OnEventReference(private val viewModel: ChangePlanTimeViewModel) : (ChangePlanTimeAction) -> Unit {
    override fun invoke(action: ChangePlanTimeAction) = viewModel.onEvent(action)

    fun onBackClick() = invoke(ChangePlanTimeAction.OnCloseIconClicked)

    /** A meal time of the range was tapped: the view model opens the time picker preset to it. */
    fun onTimeChange(time: LocalTime, type: TimePickerType) = invoke(ChangePlanTimeAction.OnMealClicked(time, type))

    fun onDismissError() = invoke(ChangePlanTimeAction.OnErrorSnackbarShown)

    fun onSaveClick() = invoke(ChangePlanTimeAction.OnUpdateButtonClicked)
}

package com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment

import app.fasting.changeplantime.EvmeViaTimeViewModel
import app.fasting.label.TimePickerType
import fasting.changeplantime.EvmeViaTimeAction
import java.time.LocalTime

/**
 * The change-plan-time screen's handler: sends each action to [EvmeViaTimeViewModel.onEvent]; the
 * screen's callbacks name the action they send.
 */
class OnEventReference(private val viewModel: EvmeViaTimeViewModel) : (EvmeViaTimeAction) -> Unit {
    override fun invoke(action: EvmeViaTimeAction) = viewModel.onEvent(action)

    fun onBackClick() = invoke(EvmeViaTimeAction.OnCloseIconClicked)

    /** A meal time of the range was tapped: the view model opens the time picker preset to it. */
    fun onTimeChange(time: LocalTime, type: TimePickerType) = invoke(EvmeViaTimeAction.OnMealClicked(time, type))

    fun onDismissError() = invoke(EvmeViaTimeAction.OnErrorSnackbarShown)

    fun onSaveClick() = invoke(EvmeViaTimeAction.OnUpdateButtonClicked)
}

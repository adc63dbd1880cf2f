package com.veltelio.uniwell.presentation.fasting.changePlanTime.model

/**
 * What the user is doing when the plan time sheet opens.
 */
enum class EvmeViaTimeOpeningAction {
    ChangeEatingTime,
    Confirm
}

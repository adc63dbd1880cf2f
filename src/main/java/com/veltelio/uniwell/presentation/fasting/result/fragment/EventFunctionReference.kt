package com.veltelio.uniwell.presentation.fasting.result.fragment

import fasting.result2.PellaBexAction

/**
 * The fasting result screen's event callback: hands each action to the handler it was made with
 * (the view model's onAction).
 */
class EventFunctionReference(
    private val onAction: (PellaBexAction) -> Unit
) : (PellaBexAction) -> Unit {

    override fun invoke(action: PellaBexAction) = onAction(action)
}

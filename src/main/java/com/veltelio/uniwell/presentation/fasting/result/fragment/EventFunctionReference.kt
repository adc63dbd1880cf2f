package com.veltelio.uniwell.presentation.fasting.result.fragment

import fasting.result2.FastingResultAction

/**
 * The fasting result screen's event callback: hands each action to the handler it was made with
 * (the view model's onAction).
 */
class EventFunctionReference(
    private val onAction: (FastingResultAction) -> Unit
) : (FastingResultAction) -> Unit {

    override fun invoke(action: FastingResultAction) = onAction(action)
}

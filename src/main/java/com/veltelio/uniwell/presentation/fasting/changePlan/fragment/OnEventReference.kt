package com.veltelio.uniwell.presentation.fasting.changePlan.fragment

import evmevia.EvmeViaViewModel
import fasting.changeplan.EvmeViaEvent

/** The change-plan screen's event handler: sends each event to [EvmeViaViewModel.onEvent]. */
class OnEventReference(private val viewModel: EvmeViaViewModel) : (EvmeViaEvent) -> Unit {
    override fun invoke(event: EvmeViaEvent) = viewModel.onEvent(event)
}

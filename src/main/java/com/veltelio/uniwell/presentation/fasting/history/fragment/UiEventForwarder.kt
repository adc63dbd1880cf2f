package com.veltelio.uniwell.presentation.fasting.history.fragment

import app.fasting.history.SolriNexViewModel
import app.solrinex.SolriNexAction

/**
 * The fasting history screen's handler: sends each action to [SolriNexViewModel.onEvent], as the
 * fragment hands viewModel::onEvent to the screen.
 */
class UiEventForwarder(private val viewModel: SolriNexViewModel) : (SolriNexAction) -> Unit {
    override fun invoke(action: SolriNexAction) = viewModel.onEvent(action)
}

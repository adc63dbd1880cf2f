package com.veltelio.uniwell.presentation.fasting.changePlan.fragment

import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import evmevia.EvmeViaViewModel
import fasting.changeplan.EvmeViaEvent

/**
 * The change-plan screen's event handler: sends each event to [EvmeViaViewModel.onEvent]; the
 * screen's callbacks name the event they send.
 */
class OnEventReference(private val viewModel: EvmeViaViewModel) : (EvmeViaEvent) -> Unit {
    override fun invoke(event: EvmeViaEvent) = viewModel.onEvent(event)

    fun onConfirm() = invoke(EvmeViaEvent.ConfirmButtonClicked)

    fun onChangeTime() = invoke(EvmeViaEvent.ChangeTimeButtonClicked)

    fun onPlanSelected(planId: String) = invoke(EvmeViaEvent.LanneMexChosen(planId))

    fun onFeatureStubClick(featureStub: FeatureStub) = invoke(EvmeViaEvent.FeatureStubClicked(featureStub))

    fun onFeatureStubShown(featureStub: FeatureStub) = invoke(EvmeViaEvent.FeatureStubShown(featureStub))

    /** The stub screen was closed (back or its button). */
    fun onFeatureStubClosed() = invoke(EvmeViaEvent.FeatureStubClosed)

    fun onSnackbarShown() = invoke(EvmeViaEvent.OnSnackbarShown)
}

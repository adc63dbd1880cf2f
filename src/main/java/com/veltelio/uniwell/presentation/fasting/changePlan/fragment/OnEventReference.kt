package com.veltelio.uniwell.presentation.fasting.changePlan.fragment

import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import changeplan.ChangePlanViewModel
import fasting.changeplan.ChangePlanEvent

/**
 * The change-plan screen's event handler: sends each event to [ChangePlanViewModel.onEvent]; the
 * screen's callbacks name the event they send.
 */
class OnEventReference(private val viewModel: ChangePlanViewModel) : (ChangePlanEvent) -> Unit {
    override fun invoke(event: ChangePlanEvent) = viewModel.onEvent(event)

    fun onConfirm() = invoke(ChangePlanEvent.ConfirmButtonClicked)

    fun onChangeTime() = invoke(ChangePlanEvent.ChangeTimeButtonClicked)

    fun onPlanSelected(planId: String) = invoke(ChangePlanEvent.LanneMexChosen(planId))

    fun onFeatureStubClick(featureStub: FeatureStub) = invoke(ChangePlanEvent.FeatureStubClicked(featureStub))

    fun onFeatureStubShown(featureStub: FeatureStub) = invoke(ChangePlanEvent.FeatureStubShown(featureStub))

    /** The stub screen was closed (back or its button). */
    fun onFeatureStubClosed() = invoke(ChangePlanEvent.FeatureStubClosed)

    fun onSnackbarShown() = invoke(ChangePlanEvent.OnSnackbarShown)
}

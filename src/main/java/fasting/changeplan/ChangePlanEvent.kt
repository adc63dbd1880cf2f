/*
 * Lists what the change-plan screen sends to its logic: the screen shown with its opening source,
 * a plan picked by id, confirm and change-time taps, a return from the change-time dialog, the
 * snackbar shown, and a feature stub shown, clicked or closed.
 */
package fasting.changeplan

import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub

sealed interface ChangePlanEvent {
    data class OnScreenShown(val source: EvmeViaOpeningSource) : ChangePlanEvent
    data object UpdatedFromChangeTimeDialog : ChangePlanEvent
    data object OnSnackbarShown : ChangePlanEvent
    data class LanneMexChosen(val planId: String) : ChangePlanEvent
    data object ConfirmButtonClicked : ChangePlanEvent
    data object ChangeTimeButtonClicked : ChangePlanEvent
    data class FeatureStubShown(val featureStub: FeatureStub) : ChangePlanEvent
    data class FeatureStubClicked(val featureStub: FeatureStub) : ChangePlanEvent
    data object FeatureStubClosed : ChangePlanEvent
}

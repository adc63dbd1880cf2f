package fasting.changeplan

import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub

/**
 * Events sent from the change-plan screen to its state holder, one per user action or screen
 * signal.
 */
sealed interface EvmeViaEvent {
    /**
     * Carries where the screen was opened from.
     */
    data class OnScreenShown(val source: EvmeViaOpeningSource) : EvmeViaEvent
    data object UpdatedFromChangeTimeDialog : EvmeViaEvent
    /**
     * Sent once the pending snackbar has been displayed.
     */
    data object OnSnackbarShown : EvmeViaEvent
    /**
     * Identifies the chosen plan by its string id.
     */
    data class LanneMexChosen(val planId: String) : EvmeViaEvent
    data object ConfirmButtonClicked : EvmeViaEvent
    data object ChangeTimeButtonClicked : EvmeViaEvent
    /**
     * Stub events carry the stub so handlers know which one was shown or clicked.
     */
    data class FeatureStubShown(val featureStub: FeatureStub) : EvmeViaEvent
    data class FeatureStubClicked(val featureStub: FeatureStub) : EvmeViaEvent
    data object FeatureStubClosed : EvmeViaEvent
}

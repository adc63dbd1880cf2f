/*
 * Defines a closed set of events for the fasting screen. Because the interface is sealed, a `when`
 * expression over it can be exhaustive, so adding a variant forces every such handler to cover it.
 * Data objects are payload-free signals, such as a dialog closing. Data classes carry the payloads
 * and dialog inputs the receiver needs. Start-side events use a date-time payload, and finish-side
 * events use a start/end payload.
 */
package fasting

import app.analytics.events2.ScreenSource
import app.fasting.FastingDateDialogInputModel
import app.fasting.FastingTimeDialogInputModel
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import fasting.payload.FastingDateTimePayload
import fasting.payload.FastingDialogPayload
import fasting.payload.FastingStartEndTimePayload

sealed interface FastingScreenEvent {

    data object ShowFeedbackDialog : FastingScreenEvent

    data object ShowOnboarding : FastingScreenEvent

    data object OnIntroImageClick : FastingScreenEvent

    data object OnFinishFastingDialogClosed : FastingScreenEvent

    data object OnFinishFastingTimeDialogClosed : FastingScreenEvent

    data object OnStartFastingTimeDialogClosed : FastingScreenEvent

    data object OnChangeFastingWindowDialogClosed : FastingScreenEvent

    /**
     * Carries the broader FastingDialogPayload type, not a start- or finish-specific payload,
     * alongside the chosen time and date.
     */
    data class DateAndTimeSelectedFromDialog(
        val timeInput: FastingTimeDialogInputModel,
        val dateInput: FastingDateDialogInputModel,
        val payload: FastingDialogPayload,
    ) : FastingScreenEvent

    /**
     * Unlike StartFastingButtonPressed, this also carries the picked start time next to the
     * payload.
     */
    data class ConfirmStartFasting(
        val startInput: FastingTimeDialogInputModel,
        val payload: FastingDateTimePayload,
    ) : FastingScreenEvent

    data class EditFastingGoalClicked(val payload: FastingDateTimePayload) : FastingScreenEvent

    data class EditFastingStartClicked(val payload: FastingDateTimePayload) : FastingScreenEvent

    data class StartFastingButtonPressed(
        val payload: FastingDateTimePayload,
    ) : FastingScreenEvent

    /**
     * The flag has the same name and type as ChangePlanScreenInput's field.
     */
    data class ChangePlanClicked(val isFastingStarted: Boolean) : FastingScreenEvent

    data class ShowFeatureStub(val featureStub: FeatureStub) : FastingScreenEvent

    data class ConfirmFinishFasting(
        val payload: FastingStartEndTimePayload,
    ) : FastingScreenEvent

    data class FinishFastingButtonPressed(
        val payload: FastingStartEndTimePayload,
    ) : FastingScreenEvent

    /**
     * Works like DateAndTimeSelectedFromDialog but is typed to the start/end payload and holds the
     * picked end time and date.
     */
    data class FinishFastingDialogInput(
        val endTime: FastingTimeDialogInputModel,
        val endDate: FastingDateDialogInputModel,
        val payload: FastingStartEndTimePayload,
    ) : FastingScreenEvent

    /**
     * Named startPayload, unlike the other events' payload fields, though it has the same
     * date-time type.
     */
    data class EditUpcomingFastingClicked(val startPayload: FastingDateTimePayload) : FastingScreenEvent

    /**
     * Pairs a RecipeStatus with the ScreenSource from the analytics package.
     */
    data class OnScreenShown(
        val type: RecipeStatus,
        val source: ScreenSource,
    ) : FastingScreenEvent
}

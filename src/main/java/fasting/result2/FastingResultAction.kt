/*
 * Lists the actions a fasting result screen can send as a sealed interface, so a when over them
 * can be exhaustive. Objects stand for actions without data. The data classes carry what the
 * handler needs: the edit clicks for start and end carry a date-time payload, the dialog input
 * carries date, time and dialog payload, and a reaction selection carries an int value.
 */
package fasting.result2

import app.fasting.FastingDateDialogInputModel
import app.fasting.FastingTimeDialogInputModel
import fasting.payload.FastingDateTimePayload
import fasting.payload.FastingDialogPayload

sealed interface FastingResultAction {
    data object OnDeleteClicked : FastingResultAction

    data object OnDeleteDialogClosed : FastingResultAction

    data object OnDeleteConfirmed : FastingResultAction

    data class OnEditFastingStartClicked(
        val payload: FastingDateTimePayload,
    ) : FastingResultAction

    data class OnEditFastingEndClicked(
        val payload: FastingDateTimePayload,
    ) : FastingResultAction

    data object OnEditFastingDialogClosed : FastingResultAction

    data class OnEditDateDialogInput(
        val dateInput: FastingDateDialogInputModel,
        val timeInput: FastingTimeDialogInputModel,
        val payload: FastingDialogPayload,
    ) : FastingResultAction

    data class OnReactionSelected(
        val reaction: Int,
    ) : FastingResultAction

    data object OnReactionUnselected : FastingResultAction

    data object OnSaveClicked : FastingResultAction
}

/*
 * Pairs the initial state of the date-and-time dialog with the dialog payload that goes with it.
 */
package fasting.result2

import app.fasting.FastingDateAndTimeDialogState
import fasting.payload.FastingDialogPayload

data class FastingResultsEditTimeDialogModel(
    val initialState: FastingDateAndTimeDialogState,
    val payload: FastingDialogPayload,
)

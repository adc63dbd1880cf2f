/*
 * Pairs an initial date-and-time dialog state with a start/end time payload, both read-only.
 */
package fasting

import app.fasting.FastingDateAndTimeDialogState
import fasting.payload.FastingStartEndTimePayload

data class FastingFinishPickerDialogModel(
    val initialState: FastingDateAndTimeDialogState,
    val payload: FastingStartEndTimePayload,
)

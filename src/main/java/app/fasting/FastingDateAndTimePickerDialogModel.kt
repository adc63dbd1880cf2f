/*
 * Bundles a picker dialog's starting date and time with its payload.
 */
package app.fasting

import fasting.payload.FastingDialogPayload

data class FastingDateAndTimePickerDialogModel (
    val initialState: FastingDateAndTimeDialogState,
    val payload: FastingDialogPayload
)

/*
 * Holds hour and minute as unchecked Ints beside a date-time payload.
 */
package fasting

import fasting.payload.FastingDateTimePayload

data class FastingStartPickerDialogModel(
    val hour: Int,
    val minute: Int,
    val payload: FastingDateTimePayload,
)

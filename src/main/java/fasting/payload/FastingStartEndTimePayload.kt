/*
 * Pairs start and end date-times; the order of the two is not checked.
 */
package fasting.payload

data class FastingStartEndTimePayload(
        val start: FastingDateTimePayload,
        val end: FastingDateTimePayload
)

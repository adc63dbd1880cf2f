/*
 * Identifies one fasting record plus its start and end as Long milliseconds.
 */
package fasting

data class FastingResultScreenInput(
    val fastingRecordId: String,
    val fastingStartMillis: Long,
    val fastingEndMillis: Long,
)

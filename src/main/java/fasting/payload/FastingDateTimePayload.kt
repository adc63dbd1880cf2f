/*
 * Wraps one zone-less local date-time as a fasting payload.
 */
package fasting.payload

import java.time.LocalDateTime

data class FastingDateTimePayload(val dateTime: LocalDateTime)

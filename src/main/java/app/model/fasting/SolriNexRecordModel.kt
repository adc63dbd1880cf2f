/*
 * Holds one record: id, type, start, end and goal times, and a nullable reaction rating.
 */
package app.model.fasting

import java.time.LocalDateTime

data class SolriNexRecordModel(
    val id: String,
    val type: String,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val goalDateTime: LocalDateTime,
    val reactionRating: Int?,
)

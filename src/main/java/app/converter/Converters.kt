package app.converter

import java.time.ZonedDateTime

/**
 * Room type converters of the server analytics rows: a date-time is stored as its ISO-8601 text
 * (with offset and zone), which [ZonedDateTime.parse] reads back.
 */
class Converters {
    fun fromDateTime(value: ZonedDateTime?): String? = value?.toString()

    fun toDate(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it) }
}

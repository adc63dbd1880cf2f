package app.converter

import androidx.room.TypeConverter
import java.time.ZonedDateTime

/**
 * Room type converters of the server analytics rows: a date-time is stored as its ISO-8601 text
 * (with offset and zone), which [ZonedDateTime.parse] reads back.
 */
class Converters {
    @TypeConverter
    fun fromDateTime(value: ZonedDateTime?): String? = value?.toString()

    @TypeConverter
    fun toDate(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it) }
}

/*
 * Reads and writes OffsetDateTime as ISO-8601 offset strings and maps JSON null to a null value in
 * both directions.
 */
package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

internal class OffsetDateTimeAdapter : JsonAdapter<OffsetDateTime>() {
    override fun fromJson(reader: JsonReader): OffsetDateTime? {
        // Peeking first lets a null token be consumed and returned as null, because nextString
        // would throw on it.
        val value = when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<String>()
            else -> reader.nextString()
        } ?: return null
        return OffsetDateTime.parse(value)
    }

    override fun toJson(writer: JsonWriter, value: OffsetDateTime?) {
        // Fractional seconds are dropped, so 10:15:30.789+02:00 is written as 10:15:30+02:00.
        writer.value(value?.truncatedTo(ChronoUnit.SECONDS)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}

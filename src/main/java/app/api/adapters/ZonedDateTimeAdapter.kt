/*
 * Reads and writes ZonedDateTime as ISO-8601 strings, maps JSON null to null, and drops fractional
 * seconds on output.
 */
package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

internal class ZonedDateTimeAdapter : JsonAdapter<ZonedDateTime>() {
    override fun fromJson(reader: JsonReader): ZonedDateTime? {
        // Peeking avoids the exception nextString would raise on a null token.
        val value = when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<String>()
            else -> reader.nextString()
        } ?: return null
        return ZonedDateTime.parse(value)
    }

    override fun toJson(writer: JsonWriter, value: ZonedDateTime?) {
        // The offset formatter writes only the numeric offset and never a region zone ID, so
        // parsing the output back yields a fixed-offset zone.
        writer.value(
            value?.truncatedTo(ChronoUnit.SECONDS)
                ?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        )
    }
}

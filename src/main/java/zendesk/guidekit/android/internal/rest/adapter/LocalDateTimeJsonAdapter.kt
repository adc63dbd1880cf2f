/*
 * Moshi adapter between LocalDateTime and ISO_DATE_TIME text; parsing accepts but drops any offset
 * or zone suffix, and writing never adds one.
 */
package zendesk.guidekit.android.internal.rest.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class LocalDateTimeJsonAdapter {

    private val formatter = DateTimeFormatter.ISO_DATE_TIME

    @FromJson
    fun fromJson(dateTimeString: String): LocalDateTime = LocalDateTime.parse(dateTimeString, formatter)

    @ToJson
    fun toJson(dateTime: LocalDateTime): String = dateTime.format(formatter)
}

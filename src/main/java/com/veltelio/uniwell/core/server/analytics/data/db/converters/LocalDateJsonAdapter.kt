/*
 * Moshi adapter mapping LocalDate to ISO yyyy-MM-dd text and back; toString writes the form parse
 * reads, and text in any other form makes parse throw.
 */
package com.veltelio.uniwell.core.server.analytics.data.db.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateJsonAdapter {
    @FromJson
    fun fromJson(localDateString: String): LocalDate =
        LocalDate.parse(localDateString, DateTimeFormatter.ISO_LOCAL_DATE)

    @ToJson
    fun toJson(localDate: LocalDate): String =
        localDate.toString()
}

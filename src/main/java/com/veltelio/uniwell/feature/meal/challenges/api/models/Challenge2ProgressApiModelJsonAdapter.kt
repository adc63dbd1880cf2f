/*
 * Reads and writes Challenge2ProgressApiModel as a JSON object with the keys percent, startDate
 * and completeDate. The loop stores each recognised value in a local and skips unknown keys. After
 * the object closes, percent must have been seen, while both dates stay null when they are absent
 * or null.
 */
package com.veltelio.uniwell.feature.meal.challenges.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class Challenge2ProgressApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Challenge2ProgressApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "percent", "startDate", "completeDate"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "percent")

    /**
     * One ZonedDateTime adapter serves both date keys, and the Moshi instance must supply it,
     * since Moshi does not reflect over java.time platform types.
     */
    private val dateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): Challenge2ProgressApiModel {
        var percent: Int? = null
        var startDate: ZonedDateTime? = null
        var completeDate: ZonedDateTime? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null percent throws here because the Int field has no fallback; a missing
                // percent is caught only after the loop.
                0 -> percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent", "percent", reader)
                1 -> startDate = dateTimeAdapter.fromJson(reader)
                2 -> completeDate = dateTimeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"percent":40} yields percent 40 with both dates null, while {"startDate":null}
        // throws missingProperty for percent.
        return Challenge2ProgressApiModel(
            percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
            startDate = startDate,
            completeDate = completeDate
        )
    }

    override fun toJson(writer: JsonWriter, value: Challenge2ProgressApiModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("percent")
        intAdapter.toJson(writer, value.percent)

        writer.name("startDate")
        dateTimeAdapter.toJson(writer, value.startDate)

        writer.name("completeDate")
        dateTimeAdapter.toJson(writer, value.completeDate)

        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("Challenge2ProgressApiModel")
        append(')')
    }
}

/*
 * Converts a Progress to and from a JSON object with two required integers, completed and total. A
 * single Int adapter, looked up under the name completed, reads and writes both values. If either
 * key is missing or set to null, reading throws. Writing always emits completed before total.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.ContentChallengeScreen.Progress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserReportSlideApiModel_ContentChallengeScreen_ProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Progress>() {
    /**
     * selectName yields 0 for completed, 1 for total and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completed", "total")

    private val completedAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "completed")

    /**
     * Example: {"completed":3,"total":5,"x":true} gives Progress(3, 5) with x skipped, while
     * {"completed":3} throws the missing-property error for total.
     */
    override fun fromJson(reader: JsonReader): Progress {
        var completed: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    completed = completedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "completed", "completed",
                        reader
                    )

                // total reuses the completed adapter, since both are Int values.
                1 ->
                    total = completedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total", "total",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Progress(
            completed = completed ?: throw Util.missingProperty(
                "completed", "completed",
                reader
            ),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    /**
     * A null value_ throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Progress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed")
        completedAdapter.toJson(writer, value_.completed)
        writer.name("total")
        completedAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String = buildString(77) {
        append("GeneratedJsonAdapter(").append("UserReportSlideApiModel.ContentChallengeScreen.Progress").append(')')
    }
}

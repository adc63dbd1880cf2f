/*
 * Converts CourseReminderApiModel to and from a one-key JSON object through a single String
 * delegate obtained from Moshi. When reading, unknown keys are skipped. time is required, so both
 * a JSON null and a missing key throw.
 */
package com.veltelio.uniwell.data.api.models.reminders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseReminderApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CourseReminderApiModel>() {
    /**
     * "time" sits at index 0, the only known branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time")

    private val timeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "time")

    override fun fromJson(reader: JsonReader): CourseReminderApiModel {
        var time: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value fails here with unexpectedNull, which is separate from the
                    // absence check after the loop.
                    time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                            reader)
                }
            }
        }
        reader.endObject()
        // For input {}, no key sets time, so it is still null here and missingProperty throws.
        return CourseReminderApiModel(
                time = time ?: throw Util.missingProperty("time", "time", reader)
        )
    }

    /**
     * A null model throws instead of being written as JSON null; wrap the adapter with nullSafe()
     * for that case.
     */
    override fun toJson(writer: JsonWriter, value: CourseReminderApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CourseReminderApiModel)"
}

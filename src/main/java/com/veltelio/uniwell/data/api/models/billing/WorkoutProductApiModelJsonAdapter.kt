/*
 * Converts a workout product object between JSON and WorkoutProductApiModel with Moshi child
 * adapters for the integer duration and the start date string. fromJson collects values by
 * selectName index, skips unknown keys and builds the model after endObject. toJson writes
 * duration, then startDate.
 */
package com.veltelio.uniwell.data.api.models.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutProductApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkoutProductApiModel>() {
    /**
     * Index 0 is duration and index 1 is startDate, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "startDate")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "duration")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): WorkoutProductApiModel {
        reader.beginObject()
        var duration: Int? = null
        var startDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for duration fails at once instead of being treated as an absent
                // key.
                0 -> duration = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
                // Unlike duration, no unexpectedNull check follows here, because startDate is a
                // nullable property.
                1 -> startDate = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only duration is required, so an absent startDate key leaves it null; for example
        // {"duration": 30} gives startDate = null.
        return WorkoutProductApiModel(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            startDate = startDate
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutProductApiModel?) {
        (value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).run {
            writer.beginObject()
            writer.name("duration")
            intAdapter.toJson(writer, duration)
            writer.name("startDate")
            stringAdapter.toJson(writer, startDate)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutProductApiModel)"
}

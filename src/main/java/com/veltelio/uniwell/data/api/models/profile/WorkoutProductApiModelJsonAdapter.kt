/*
 * Converts WorkoutProductApiModel to and from a JSON object with keys duration and startDate.
 * fromJson requires duration as a non-null number, lets startDate be absent or null, and skips
 * unknown keys. toJson writes both keys in that order.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutProductApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkoutProductApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "duration",
            "startDate",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "duration",
        )

    /**
     * Nullable String adapter, so a JSON null for startDate comes back as null rather than being
     * rejected.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "startDate",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(WorkoutProductApiModel)"

    override fun fromJson(
        reader: JsonReader,
    ): WorkoutProductApiModel {
        var local0: Int? = null
        // Left null when startDate is absent, which the constructor accepts.
        var local1: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    local0 =
                        intAdapter.fromJson(
                            reader,
                        )
                    // A JSON null for duration fails immediately instead of reaching the
                    // missing-key check.
                    if (local0 == null) {
                        throw Util.unexpectedNull(
                            "duration",
                            "duration",
                            reader,
                        )
                    }
                }

                1 -> {
                    local1 =
                        stringAdapter.fromJson(
                            reader,
                        )
                }

                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only duration is required, so this is the one check after the object is read.
        if (local0 == null) {
            throw Util.missingProperty(
                "duration",
                "duration",
                reader,
            )
        }
        return WorkoutProductApiModel(
            local0,
            local1,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WorkoutProductApiModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("duration")
        intAdapter.toJson(
            writer,
            value_.duration,
        )
        writer.name("startDate")
        // A null startDate goes through the nullable adapter; the writer's serializeNulls setting
        // decides whether the key is emitted.
        stringAdapter.toJson(
            writer,
            value_.startDate,
        )
        writer.endObject()
    }
}

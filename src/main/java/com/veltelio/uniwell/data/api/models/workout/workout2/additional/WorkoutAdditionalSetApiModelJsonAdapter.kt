/*
 * Converts WorkoutAdditionalSetApiModel to and from a JSON object. fromJson collects duration,
 * sets and content in any order. It rejects a JSON null for any of them immediately and a missing
 * key once the object ends. It maps the JSON name duration onto the property durationSec, so error
 * messages carry both names. toJson writes the keys back in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.additional

import com.veltelio.uniwell.data.api.models.workout.workout2.playin.WorkoutPlayingItemApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutAdditionalSetApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkoutAdditionalSetApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "duration",
        "sets",
        "content",
    )

    /**
     * Reused for both durationSec and sets, since both are plain ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "durationSec",
    )

    /**
     * Requested with a parameterized List<WorkoutPlayingItemApiModel> type, so Moshi supplies a
     * list adapter that uses the element adapter inside it.
     */
    private val contentAdapter: JsonAdapter<List<WorkoutPlayingItemApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WorkoutPlayingItemApiModel::class.java
        ),
        emptySet(),
        "content",
    )

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutAdditionalSetApiModel)"

    override fun fromJson(reader: JsonReader): WorkoutAdditionalSetApiModel {
        var durationSec: Int? = null
        var sets: Int? = null
        var content: List<WorkoutPlayingItemApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> durationSec = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("durationSec", "duration", reader)

                1 -> sets = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sets", "sets", reader)

                // An empty array is accepted as an empty list; only null is rejected.
                2 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"duration":30,"sets":3,"content":[]} yields durationSec 30, sets 3 and an
        // empty content list. Dropping "sets" makes this step throw for sets.
        return WorkoutAdditionalSetApiModel(
            durationSec = durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
            sets = sets ?: throw Util.missingProperty("sets", "sets", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutAdditionalSetApiModel?) {
        // A null value is rejected instead of written; use nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        intAdapter.toJson(writer, value.durationSec)
        writer.name("sets")
        intAdapter.toJson(writer, value.sets)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

}

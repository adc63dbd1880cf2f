/*
 * Reads and writes WorkoutProgramElementApiModel.Program as a JSON object holding one required
 * string, "id". fromJson skips every other key, and a null or missing id throws a
 * JsonDataException.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutProgramElementApiModel_ProgramJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkoutProgramElementApiModel.Program>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): WorkoutProgramElementApiModel.Program {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName returns 0 for "id" and -1 for any other key, such
            // as "name". A -1 key is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Catches objects such as {} or {"other":1}, which close without ever supplying an id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        return WorkoutProgramElementApiModel.Program(id)
    }

    override fun toJson(writer: JsonWriter, value: WorkoutProgramElementApiModel.Program?) {
        // Only non-null Program values are written, and the message directs callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WorkoutProgramElementApiModel.Program)"
    }

}

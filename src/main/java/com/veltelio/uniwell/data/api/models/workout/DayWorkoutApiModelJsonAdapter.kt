/*
 * Reads and writes DayWorkoutApiModel as a JSON object with Moshi. The number key goes through an
 * Int adapter, and workout is delegated to the adapter Moshi supplies for WorkoutApiModel. Both
 * keys are required: reading accepts them in any order and ignores other keys, and writing emits
 * number, then workout.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DayWorkoutApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DayWorkoutApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("number",
        "workout")

    /**
     * This is a boxed Int adapter, so a JSON null comes back as null and is rejected below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "number")

    private val workoutAdapter: JsonAdapter<WorkoutApiModel> = moshi.adapter(WorkoutApiModel::class.java,
        emptySet(), "workout")

    override fun fromJson(reader: JsonReader): DayWorkoutApiModel {
        reader.beginObject()
        var number: Int? = null
        var workout: WorkoutApiModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                // workoutAdapter consumes the whole nested object before the loop moves on to the
                // next key.
                1 -> workout = workoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workout", "workout", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys throw only after endObject, so any unknown trailing keys have already been
        // skipped.
        return DayWorkoutApiModel(number = number ?: throw Util.missingProperty("number", "number", reader),
            workout = workout ?: throw Util.missingProperty("workout", "workout", reader))
    }

    override fun toJson(writer: JsonWriter, value: DayWorkoutApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("workout")
        workoutAdapter.toJson(writer, value.workout)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 prefix characters, 18 for the name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("DayWorkoutApiModel")
            append(')')
        }
}

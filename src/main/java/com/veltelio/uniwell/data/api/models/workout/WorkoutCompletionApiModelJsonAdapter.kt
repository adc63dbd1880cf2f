/*
 * Turns WorkoutCompletionApiModel into a JSON object and reads it back. The object's only key,
 * userWorkoutProgramElementId, maps to the property workoutProgramElementId. Its value may be
 * null. Reading never fails because the key is absent.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WorkoutCompletionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutCompletionApiModel>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("userWorkoutProgramElementId")

    /**
     * Uses the boxed Integer type, so a JSON null is accepted and read as null instead of
     * throwing.
     */
    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "workoutProgramElementId")

    override fun fromJson(reader: JsonReader): WorkoutCompletionApiModel {
        var userWorkoutProgramElementId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: an explicit null and an absent key both leave the
                // id null.
                0 -> userWorkoutProgramElementId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Never throws for a missing key: {} gives a model whose id is null.
        return WorkoutCompletionApiModel(userWorkoutProgramElementId)
    }

    override fun toJson(writer: JsonWriter, value: WorkoutCompletionApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userWorkoutProgramElementId")
        // A null id is written as a JSON null; whether its key then appears depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.workoutProgramElementId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutCompletionApiModel)"
}

/*
 * Turns RateWorkoutBodyApiModel into a JSON object and reads it back. Both integer fields pass
 * through the same primitive int adapter. Reading collects the two values in nullable locals, and
 * the constructor is called only once both keys have been seen.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RateWorkoutBodyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RateWorkoutBodyApiModel>() {

    /**
     * Option indexes follow this order: 0 is workoutProgramElementId and 1 is difficultyRating.
     * Reordering these names means changing the when branches as well.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("workoutProgramElementId", "difficultyRating")

    // Shared by both int properties
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "workoutProgramElementId")

    override fun fromJson(reader: JsonReader): RateWorkoutBodyApiModel {
        // Boxed nullable locals record whether each key was seen, since a plain Int has no spare
        // value to mean absent.
        var workoutProgramElementId: Int? = null
        var difficultyRating: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The primitive int adapter returns null only for an explicit JSON null, which is
                // rejected with the property name.
                0 -> workoutProgramElementId =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "workoutProgramElementId",
                            "workoutProgramElementId",
                            reader,
                        )

                1 -> difficultyRating =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("difficultyRating", "difficultyRating", reader)

                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields sent alongside
                    // the two ratings are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both keys are required: for {"workoutProgramElementId": 5}, the missing difficultyRating
        // throws missingProperty even though the id was read.
        return RateWorkoutBodyApiModel(
            workoutProgramElementId = workoutProgramElementId
                ?: throw Util.missingProperty(
                    "workoutProgramElementId",
                    "workoutProgramElementId",
                    reader,
                ),
            difficultyRating = difficultyRating
                ?: throw Util.missingProperty("difficultyRating", "difficultyRating", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RateWorkoutBodyApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Fields are always written in the same order, id first, and both use the one int adapter.
        writer.beginObject()
        writer.name("workoutProgramElementId")
        intAdapter.toJson(writer, value.workoutProgramElementId)
        writer.name("difficultyRating")
        intAdapter.toJson(writer, value.difficultyRating)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RateWorkoutBodyApiModel)"
}

/*
 * Reads and writes the top-level object with bestFitProgram, alternativeProgram and
 * recommendedProgram, each an AlternativeWorkoutProgramApiModel. One adapter from Moshi handles
 * all three values, so the nested program format is defined once, in that type's adapter. fromJson
 * fills three nullable locals while walking the keys and constructs the model only when all three
 * are present. toJson writes the three keys in declaration order.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit.alternative

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlternativeWorkoutProgramsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AlternativeWorkoutProgramsApiModel>() {

    /**
     * selectName maps these keys to 0, 1 and 2 in this order, matching the when branches below;
     * inserting a key shifts every later index.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("bestFitProgram", "alternativeProgram", "recommendedProgram")

    /**
     * All three fields share one type, so a single adapter serves them; the bestFitProgram label
     * only names the field in Moshi lookup errors.
     */
    val programAdapter: JsonAdapter<AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel> =
        moshi.adapter(
            AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel::class.java,
            emptySet(),
            "bestFitProgram"
        )

    override fun fromJson(reader: JsonReader): AlternativeWorkoutProgramsApiModel {
        reader.beginObject()
        var bestFitProgram: AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel? = null
        var alternativeProgram: AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel? = null
        var recommendedProgram: AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel? = null
        // Keys may arrive in any order, and a repeated key overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bestFitProgram = programAdapter.fromJson(reader)
                    if (bestFitProgram == null) {
                        throw Util.unexpectedNull("bestFitProgram", "bestFitProgram", reader)
                    }
                }
                1 -> {
                    alternativeProgram = programAdapter.fromJson(reader)
                    if (alternativeProgram == null) {
                        throw Util.unexpectedNull("alternativeProgram", "alternativeProgram", reader)
                    }
                }
                2 -> {
                    recommendedProgram = programAdapter.fromJson(reader)
                    if (recommendedProgram == null) {
                        throw Util.unexpectedNull("recommendedProgram", "recommendedProgram", reader)
                    }
                }
                -1 -> {
                    // An unmatched name is still unread after selectName, so skipName must run
                    // before skipValue drops the value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the presence checks, so a missing key is reported
        // only after the whole object is read.
        reader.endObject()
        return AlternativeWorkoutProgramsApiModel(
            bestFitProgram = bestFitProgram ?: throw Util.missingProperty(
                "bestFitProgram",
                "bestFitProgram", reader
            ),
            alternativeProgram = alternativeProgram ?: throw Util.missingProperty(
                "alternativeProgram",
                "alternativeProgram", reader
            ),
            recommendedProgram = recommendedProgram ?: throw Util.missingProperty(
                "recommendedProgram",
                "recommendedProgram", reader
            )
        )
    }

    /**
     * Null is refused with a NullPointerException instead of being written as JSON null; wrap the
     * adapter with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: AlternativeWorkoutProgramsApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bestFitProgram")
        programAdapter.toJson(writer, value.bestFitProgram)
        writer.name("alternativeProgram")
        programAdapter.toJson(writer, value.alternativeProgram)
        writer.name("recommendedProgram")
        programAdapter.toJson(writer, value.recommendedProgram)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AlternativeWorkoutProgramsApiModel)"
}

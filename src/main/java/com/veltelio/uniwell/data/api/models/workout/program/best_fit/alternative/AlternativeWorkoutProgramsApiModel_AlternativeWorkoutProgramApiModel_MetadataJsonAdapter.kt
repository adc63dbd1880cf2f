/*
 * Reads and writes the metadata object with the string keys analyticsName and programSource. One
 * String adapter from Moshi serves both values. fromJson gathers them in any order, ignores other
 * keys and builds Metadata only when both are present, and toJson writes both keys in that order.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit.alternative

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlternativeWorkoutProgramsApiModel_AlternativeWorkoutProgramApiModel_MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Metadata>() {

    /**
     * Index 0 is analyticsName and index 1 is programSource, which the when branches rely on.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("analyticsName", "programSource")

    /**
     * This adapter also reads and writes programSource, since both values are strings; its label
     * only appears in lookup errors.
     */
    val analyticsNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "analyticsName")

    /**
     * Example: {"analyticsName":"x","programSource":"y","extra":0} gives Metadata("x", "y"). A
     * repeated key keeps its last value, and a missing one throws after the closing brace is
     * consumed.
     */
    override fun fromJson(reader: JsonReader): AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Metadata {
        reader.beginObject()
        var analyticsName: String? = null
        var programSource: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    analyticsName = analyticsNameAdapter.fromJson(reader)
                    if (analyticsName == null) {
                        throw Util.unexpectedNull("analyticsName", "analyticsName", reader)
                    }
                }
                1 -> {
                    programSource = analyticsNameAdapter.fromJson(reader)
                    if (programSource == null) {
                        throw Util.unexpectedNull("programSource", "programSource", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Metadata(
            analyticsName = analyticsName ?: throw Util.missingProperty(
                "analyticsName",
                "analyticsName", reader
            ),
            programSource = programSource ?: throw Util.missingProperty(
                "programSource", "programSource", reader
            )
        )
    }

    /**
     * Null is refused instead of being written as JSON null; wrap the adapter with nullSafe()
     * where null must be written.
     */
    override fun toJson(writer: JsonWriter, value: AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Metadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analyticsName")
        analyticsNameAdapter.toJson(writer, value.analyticsName)
        writer.name("programSource")
        analyticsNameAdapter.toJson(writer, value.programSource)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the model type and holds no field values.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Metadata)"
}

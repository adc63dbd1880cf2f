/*
 * Maps one workout program object with the keys workoutProgramId, workoutProgramData, media and
 * metadata onto AlternativeWorkoutProgramApiModel, where the first two become the properties id
 * and data. Each value goes through its own adapter taken from Moshi, so the nested data, media
 * and metadata objects are parsed by their own adapters. fromJson fills four nullable locals,
 * skips unknown keys and builds the model only once all four have been seen. toJson writes all
 * four keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit.alternative

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlternativeWorkoutProgramsApiModel_AlternativeWorkoutProgramApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel>() {

    /**
     * These positions are the indices handled in fromJson: 0 id, 1 data, 2 media, 3 metadata.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("workoutProgramId", "workoutProgramData", "media", "metadata")

    /**
     * The labels on these adapters name the Kotlin property, such as id or data, not the JSON key;
     * they appear only in lookup errors.
     */
    val workoutProgramIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    val workoutProgramDataAdapter: JsonAdapter<AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.WorkoutProgramData> =
        moshi.adapter(
            AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.WorkoutProgramData::class.java,
            emptySet(),
            "data"
        )

    val mediaAdapter: JsonAdapter<AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Media> =
        moshi.adapter(
            AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Media::class.java,
            emptySet(),
            "media"
        )

    val metadataAdapter: JsonAdapter<AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Metadata> =
        moshi.adapter(
            AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Metadata::class.java,
            emptySet(),
            "metadata"
        )

    /**
     * Example: {"workoutProgramId":7,"workoutProgramData":{...},"media":{...},"metadata":{...}}
     * yields a model with id 7. Dropping "media" throws a missing-property error naming media, and
     * a value that its adapter reads as null throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel {
        reader.beginObject()
        var workoutProgramId: Int? = null
        var workoutProgramData: AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.WorkoutProgramData? = null
        var media: AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Media? = null
        var metadata: AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Metadata? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    workoutProgramId = workoutProgramIdAdapter.fromJson(reader)
                    if (workoutProgramId == null) {
                        // Util.unexpectedNull takes the property name first and the JSON key
                        // second, so the error shows both id and workoutProgramId.
                        throw Util.unexpectedNull("id", "workoutProgramId", reader)
                    }
                }
                1 -> {
                    workoutProgramData = workoutProgramDataAdapter.fromJson(reader)
                    if (workoutProgramData == null) {
                        throw Util.unexpectedNull("data_", "workoutProgramData", reader)
                    }
                }
                2 -> {
                    media = mediaAdapter.fromJson(reader)
                    if (media == null) {
                        throw Util.unexpectedNull("media", "media", reader)
                    }
                }
                3 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    if (metadata == null) {
                        throw Util.unexpectedNull("metadata", "metadata", reader)
                    }
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName comes first, then
                    // skipValue discards the value whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // endObject has already run, so the whole object is consumed before a missing key fails
        // the read.
        return AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel(
            id = workoutProgramId ?: throw Util.missingProperty(
                "id",
                "workoutProgramId", reader
            ),
            data = workoutProgramData ?: throw Util.missingProperty(
                "data_",
                "workoutProgramData", reader
            ),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }

    /**
     * Rejects null instead of writing JSON null; wrap the adapter with nullSafe() wherever a
     * nullable value must be written.
     */
    override fun toJson(writer: JsonWriter, value: AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, so the output uses workoutProgramId and
        // workoutProgramData rather than id and data, and fromJson can read it back.
        writer.beginObject()
        writer.name("workoutProgramId")
        workoutProgramIdAdapter.toJson(writer, value.id)
        writer.name("workoutProgramData")
        workoutProgramDataAdapter.toJson(writer, value.data)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel)"
}

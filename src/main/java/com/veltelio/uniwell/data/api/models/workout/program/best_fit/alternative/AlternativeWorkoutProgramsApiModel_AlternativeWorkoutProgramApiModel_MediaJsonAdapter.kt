/*
 * Reads and writes the media object holding the strings videoPreview and videoPreviewImage. Both
 * values pass through one String adapter from Moshi. fromJson collects them in any order, skips
 * other keys and constructs Media only when both are set, while toJson emits both keys in a fixed
 * order.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit.alternative

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlternativeWorkoutProgramsApiModel_AlternativeWorkoutProgramApiModel_MediaJsonAdapter(moshi: Moshi) : JsonAdapter<AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Media>() {

    /**
     * Index 0 is videoPreview and index 1 is videoPreviewImage, matching the when branches in
     * fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("videoPreview", "videoPreviewImage")

    /**
     * Both fields use this adapter because both are plain strings; the label only names the field
     * in lookup errors.
     */
    val videoPreviewAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "videoPreview")

    /**
     * Example: {"videoPreviewImage":"b","videoPreview":"a"} gives Media("a", "b"). An absent key
     * throws a missing-property error after the object is read, and a null from the adapter throws
     * unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Media {
        reader.beginObject()
        var videoPreview: String? = null
        var videoPreviewImage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videoPreview = videoPreviewAdapter.fromJson(reader)
                    if (videoPreview == null) {
                        throw Util.unexpectedNull("videoPreview", "videoPreview", reader)
                    }
                }
                1 -> {
                    videoPreviewImage = videoPreviewAdapter.fromJson(reader)
                    if (videoPreviewImage == null) {
                        throw Util.unexpectedNull("videoPreviewImage", "videoPreviewImage", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Media(
            videoPreview = videoPreview ?: throw Util.missingProperty(
                "videoPreview",
                "videoPreview", reader
            ),
            videoPreviewImage = videoPreviewImage ?: throw Util.missingProperty(
                "videoPreviewImage",
                "videoPreviewImage", reader
            )
        )
    }

    /**
     * Null is refused rather than written as JSON null; wrap the adapter with nullSafe() for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value: AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Media?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoPreview")
        videoPreviewAdapter.toJson(writer, value.videoPreview)
        writer.name("videoPreviewImage")
        videoPreviewAdapter.toJson(writer, value.videoPreviewImage)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.Media)"
}

/*
 * Converts LessonShortApiModel to and from a JSON object with six required keys. fromJson matches
 * each key against options, reads its value through one of three shared sub-adapters into a
 * nullable local, and builds the model only after the whole object has been read, failing if any
 * key was missing. Because no property has a default, it calls the primary constructor directly,
 * without a mask or reflection. toJson writes the same six keys in the same order.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LessonShortApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LessonShortApiModel>() {

    /**
     * The order fixes the indices 0 to 5 used by the when branches in fromJson; keep the two in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "courseId",
        "title",
        "media",
        "progress",
        "durationSeconds"
    )

    /**
     * Shared by id, courseId and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A Map<String, String> adapter for the media object, built with Types.newParameterizedType
     * because a generic type cannot be named by a Class alone.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "media"
        )

    /**
     * Shared by progress and durationSeconds.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "progress")

    /**
     * Keys that are missing fail after the loop with missingProperty; keys present as JSON null
     * fail at once with unexpectedNull; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LessonShortApiModel {
        var id: String? = null
        var courseId: String? = null
        var title: String? = null
        var media: Map<String, String>? = null
        var progress: Int? = null
        var durationSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options or an index from 0 to 5, so these
            // seven branches cover every result.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, nested structures
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    courseId = stringAdapter.fromJson(reader)
                    if (courseId == null) throw Util.unexpectedNull(
                        "courseId",
                        "courseId",
                        reader
                    )
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }

                3 -> {
                    media = mediaAdapter.fromJson(reader)
                    if (media == null) throw Util.unexpectedNull("media", "media", reader)
                }

                4 -> {
                    progress = intAdapter.fromJson(reader)
                    if (progress == null) throw Util.unexpectedNull("progress", "progress", reader)
                }

                5 -> {
                    durationSeconds = intAdapter.fromJson(reader)
                    if (durationSeconds == null) throw Util.unexpectedNull(
                        "durationSeconds",
                        "durationSeconds",
                        reader
                    )
                }
            }
        }
        // endObject consumes the closing brace before construction, so the reader has moved past
        // the object whether or not construction then fails.
        reader.endObject()
        // Each required value is checked in declaration order, so when several keys are missing
        // the error names the first one listed here, for example id before title.
        return LessonShortApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
            durationSeconds = durationSeconds ?: throw Util.missingProperty(
                "durationSeconds",
                "durationSeconds",
                reader
            )
        )
    }

    /**
     * Emits the six keys in options order; a null model is rejected, and callers writing nullable
     * values must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LessonShortApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("courseId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("progress")
        intAdapter.toJson(writer, value.progress)
        writer.name("durationSeconds")
        intAdapter.toJson(writer, value.durationSeconds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LessonShortApiModel)"
    }
}

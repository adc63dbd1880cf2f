/*
 * Reads and writes LessonApiModel.LessonShortInfoApiModel as a JSON object with a single "id" key
 * that maps to the lessonId property; any other key is skipped, and a missing or null id fails the
 * read.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LessonApiModel_LessonShortInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LessonApiModel.LessonShortInfoApiModel>() {
    /**
     * Only one name is listed, so selectName yields 0 for "id" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lessonId")

    override fun fromJson(reader: JsonReader): LessonApiModel.LessonShortInfoApiModel {
        var lessonId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Error messages name both the property, lessonId, and the JSON key, id,
                    // because the two differ.
                    lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lessonId",
                        "id",
                        reader
                    )
                }

                else -> {}
            }
        }
        reader.endObject()
        // An object without "id" reaches this point with lessonId still null and fails with
        // missingProperty.
        return LessonApiModel.LessonShortInfoApiModel(
            lessonId = lessonId ?: throw Util.missingProperty("lessonId", "id", reader)
        )
    }

    /**
     * Writes the property back under "id", the key that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: LessonApiModel.LessonShortInfoApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.lessonId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LessonApiModel.LessonShortInfoApiModel)"
    }
}

/*
 * Reads and writes LessonApiModel.Rating as a JSON object holding one required integer under
 * "rating"; unknown keys are skipped, and an absent or null rating fails the read.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LessonApiModel_RatingJsonAdapter(moshi: Moshi) : JsonAdapter<LessonApiModel.Rating>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating")

    /**
     * Requested for the primitive Int type, matching the non-null rating property.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "rating")

    override fun fromJson(reader: JsonReader): LessonApiModel.Rating {
        var rating: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null rating throws here with the key path; an absent key throws
                    // missingProperty after the loop instead.
                    rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rating",
                        "rating",
                        reader
                    )
                }

                else -> {}
            }
        }
        reader.endObject()
        return LessonApiModel.Rating(
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader)
        )
    }

    /**
     * Null models are rejected; otherwise this writes an object whose only key, "rating", holds
     * the stored integer.
     */
    override fun toJson(writer: JsonWriter, value: LessonApiModel.Rating?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LessonApiModel.Rating)"
    }
}

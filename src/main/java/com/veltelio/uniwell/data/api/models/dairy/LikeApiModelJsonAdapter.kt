/*
 * Reads and writes a LikeApiModel as a one-key JSON object. Unknown keys are skipped, and parsing
 * fails when "liked" is missing or null.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LikeApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LikeApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "liked"
    )
    /**
     * Looked up by the primitive boolean type, so the value is expected to be JSON true or false.
     */
    private val likedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "liked")

    override fun fromJson(reader: JsonReader): LikeApiModel {
        var liked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "liked" repeats, the last value wins; for example, {"liked": true, "liked":
                // false} yields false.
                0 -> liked = likedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked", "liked", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with liked still null and throws missingProperty,
        // naming "liked".
        return LikeApiModel(
            liked = liked ?: throw Util.missingProperty("liked", "liked", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LikeApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The flag is always written, since a non-null Boolean never produces a JSON null.
        writer.name("liked")
        likedAdapter.toJson(writer, value_.liked)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LikeApiModel)"
}

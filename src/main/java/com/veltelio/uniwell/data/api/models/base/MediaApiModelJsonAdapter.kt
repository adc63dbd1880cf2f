/*
 * Converts MediaApiModel to and from a JSON object with the single key "image", using a String
 * adapter from Moshi for its value. Unlike the required fields elsewhere in this package, the
 * value may be null or absent, and both cases give a null imageUrl.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MediaApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MediaApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val imageUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): MediaApiModel {
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, and if "image" appears more than once, the last
                // value read wins.
                0 -> imageUrl = imageUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The model is built only after the object has closed.
        reader.endObject()
        return MediaApiModel(
            imageUrl = imageUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaApiModel)"
}

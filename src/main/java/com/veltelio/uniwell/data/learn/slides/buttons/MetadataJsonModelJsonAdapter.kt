/*
 * Maps a single-key JSON object to MetadataJsonModel, requiring entityId to be present and
 * non-null. Reading loops over keys and skips any key other than entityId; writing emits just that
 * key.
 */
package com.veltelio.uniwell.data.learn.slides.buttons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entityId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "entityId")

    override fun fromJson(reader: JsonReader): MetadataJsonModel {
        var entityId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If entityId appears more than once, the last value is kept.
                0 -> {
                    entityId = stringAdapter.fromJson(reader)
                    if (entityId == null) {
                        // A present-but-null value fails here, before the rest of the object is
                        // read.
                        throw Util.unexpectedNull("entityId", "entityId", reader)
                    }
                }

                -1 -> {
                    // Unknown key: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed first, so the missing-key error is raised only after the
        // whole object, including any skipped keys, has been read.
        reader.endObject()
        return MetadataJsonModel(
            entityId = entityId ?: throw Util.missingProperty("entityId", "entityId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MetadataJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entityId")
        stringAdapter.toJson(writer, value.entityId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(MetadataJsonModel)") }
}

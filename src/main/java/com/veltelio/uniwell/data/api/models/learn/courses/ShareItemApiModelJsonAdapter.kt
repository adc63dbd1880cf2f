/*
 * Reads and writes ShareItemApiModel as a two-key JSON object with Moshi. fromJson loops over the
 * keys, sends media to a map adapter and shareLink to a string adapter, skips anything else, and
 * constructs the model only after the object closes. Both keys are required and may not be null.
 * toJson emits media, then shareLink.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShareItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShareItemApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media", "shareLink")
    /**
     * MutableMap::class.java and Map::class.java name the same Java interface, so this asks Moshi
     * for a JSON object adapter with string keys and string values.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "media")
    private val shareLinkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "shareLink")

    override fun fromJson(reader: JsonReader): ShareItemApiModel {
        reader.beginObject()
        // A null here means the key has not been seen yet; a repeated key overwrites the earlier
        // value.
        var media: Map<String, String>? = null
        var shareLink: String? = null

        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                1 -> shareLink = shareLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareLink", "shareLink", reader)
                // Unknown property: skip it
                -1 -> {
                    // Unknown keys are consumed name first, then value, so the next hasNext call
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Absent keys raise missingProperty only at this point, because presence is known only
        // after the whole object has been read.
        return ShareItemApiModel(
            media = media ?: throw Util.missingProperty("media", "media", reader),
            shareLink = shareLink ?: throw Util.missingProperty("shareLink", "shareLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShareItemApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("media")
            mediaAdapter.toJson(writer, value.media)
            writer.name("shareLink")
            shareLinkAdapter.toJson(writer, value.shareLink)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShareItemApiModel)"
    }
}

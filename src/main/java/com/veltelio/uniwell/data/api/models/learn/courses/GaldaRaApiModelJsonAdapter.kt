/*
 * Converts GaldaRaApiModel to and from a JSON object with two required keys: media, a map from
 * string to string, and timings, an array of timing objects. Each value goes to a delegate adapter
 * fetched from Moshi once per adapter instance. The model is constructed only after the closing
 * brace, once both keys have been checked.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class GaldaRaApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GaldaRaApiModel>() {
    private val options = JsonReader.Options.of(
        "media",
        "timings",
    )

    private val mediaAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java,
            String::class.java
        ),
        emptySet(),
        "media"
    )

    /**
     * Elements are parsed by the Moshi adapter for AudioTimingsApiModel, so a single invalid
     * timing entry fails the whole object.
     */
    private val timingsAdapter = moshi.adapter<List<GaldaRaApiModel.AudioTimingsApiModel>>(
        Types.newParameterizedType(
            List::class.java,
            GaldaRaApiModel.AudioTimingsApiModel::class.java,
        ), emptySet(),
        "timings"
    )


    override fun fromJson(reader: JsonReader): GaldaRaApiModel {
        var media: Map<String, String>? = null
        var timings: List<GaldaRaApiModel.AudioTimingsApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key fails at once, but an empty map or an empty
                // array is accepted, in which case audio and cover come out null.
                0 -> media = mediaAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "media",
                    "media",
                    reader
                )
                1 -> timings = timingsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "timings",
                    "timings",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GaldaRaApiModel(
            media = media ?: throw missingProperty("media", "media", reader),
            timings = timings ?: throw missingProperty("timings", "timings", reader),
        )
    }

    /**
     * Only media and timings are written. audio and cover are not emitted because they are
     * recomputed from media when the object is read back.
     */
    override fun toJson(writer: JsonWriter, value_: GaldaRaApiModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("timings")
        timingsAdapter.toJson(writer, value_.timings)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GaldaRaApiModel").append(')')
    }
}

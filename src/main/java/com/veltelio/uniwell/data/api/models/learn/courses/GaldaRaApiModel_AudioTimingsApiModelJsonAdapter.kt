/*
 * Reads and writes one audio timing entry as a JSON object with keys from, to and slideId, all
 * required, mapping from and to onto the Kotlin properties fromInSeconds and toInSeconds. Each key
 * is collected into a nullable local during the loop and checked after the object closes, so the
 * reader must be positioned at an object.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class GaldaRaApiModel_AudioTimingsApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GaldaRaApiModel.AudioTimingsApiModel>() {
    private val options = JsonReader.Options.of(
        "from",
        "to",
        "slideId",
    )

    /**
     * One primitive-long adapter serves both from and to, for reading and writing, while slideId
     * has its own String adapter.
     */
    private val fromInSecondsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "fromInSeconds")

    private val slideIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slideId")

    override fun fromJson(reader: JsonReader): GaldaRaApiModel.AudioTimingsApiModel {
        var fromInSeconds: Long? = null
        var toInSeconds: Long? = null
        var slideId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages give the Kotlin name first and the JSON key second; for example,
                // a null from is reported as fromInSeconds with key from.
                0 -> fromInSeconds = fromInSecondsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "fromInSeconds",
                    "from",
                    reader
                )
                1 -> toInSeconds = fromInSecondsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "toInSeconds",
                    "to",
                    reader
                )
                2 -> slideId = slideIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "slideId",
                    "slideId",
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
        // Example: {"from": 3, "to": 7, "slideId": "s1", "x": 0} gives fromInSeconds 3,
        // toInSeconds 7 and slideId s1, with x skipped; nothing here checks that from is below to.
        return GaldaRaApiModel.AudioTimingsApiModel(
            fromInSeconds = fromInSeconds ?: throw missingProperty("fromInSeconds", "from", reader),
            toInSeconds = toInSeconds ?: throw missingProperty("toInSeconds", "to", reader),
            slideId = slideId ?: throw missingProperty("slideId", "slideId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GaldaRaApiModel.AudioTimingsApiModel?
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order from, to, slideId, which matches the order of the options
        // used for reading.
        writer.beginObject()
        writer.name("from")
        fromInSecondsAdapter.toJson(writer, value_.fromInSeconds)
        writer.name("to")
        fromInSecondsAdapter.toJson(writer, value_.toInSeconds)
        writer.name("slideId")
        slideIdAdapter.toJson(writer, value_.slideId)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("GaldaRaApiModel.AudioTimingsApiModel")
            .append(')')
    }
}

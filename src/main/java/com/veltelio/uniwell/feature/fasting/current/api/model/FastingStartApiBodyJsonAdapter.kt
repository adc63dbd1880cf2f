/*
 * Converts FastingStartApiBody to and from a single-key JSON object with Moshi. One String
 * adapter, created with the class, serves both reading and writing. Reading loops over all keys,
 * skips the ones it does not know and remembers the last "startDate". It then consumes the closing
 * brace and throws if the key never appeared. Writing emits exactly one name and value pair.
 */
package com.veltelio.uniwell.feature.fasting.current.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FastingStartApiBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FastingStartApiBody>() {
    private val options = JsonReader.Options.of("startDate")
    private val startDateAdapter = moshi.adapter<String>(String::class.java, emptySet(), "startDate")
    override fun fromJson(reader: JsonReader): FastingStartApiBody {
        reader.beginObject()

        var startDate: String? = null

        while (reader.hasNext()) {
            // 0 means "startDate"; -1 covers every other name, and skipValue also discards nested
            // objects or arrays under that name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A literal null fails here, so null and absence produce different errors.
                0 -> startDate =
                    startDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "startDate", reader)
            }
        }
        reader.endObject()
        // missingProperty runs only after endObject, so unknown keys after "startDate" are still
        // consumed first.
        return FastingStartApiBody(
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, body: FastingStartApiBody?) {
        // A null body is refused rather than written as JSON null.
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        startDateAdapter.toJson(writer, body.startDate)
        writer.endObject()
    }

    /**
     * Capacity 41: "FastingStartApiBody" (19) plus 22 surrounding characters.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(FastingStartApiBody)") }
}

/*
 * Converts FastingEndApiBody to and from a JSON object with one key, using Moshi. The String
 * adapter is looked up once when the class is built, and both directions reuse it. fromJson walks
 * every key, keeps the "endDate" value and skips the rest. It builds the body only after the
 * closing brace has been consumed. The date passes through as a raw string, and its format is
 * never checked.
 */
package com.veltelio.uniwell.feature.fasting.current.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FastingEndApiBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FastingEndApiBody>() {
    private val options = JsonReader.Options.of("endDate")
    private val endDateAdapter = moshi.adapter<String>(String::class.java, emptySet(), "endDate")
    override fun fromJson(reader: JsonReader): FastingEndApiBody {
        reader.beginObject()
        var endDate: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "endDate" and -1 for any other key; both the name and the
            // value of an unknown key are skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> endDate = endDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endDate",
                    "endDate",
                    reader
                )
            }
        }
        reader.endObject()
        // An absent key throws missingProperty here, while an explicit JSON null has already
        // thrown unexpectedNull inside the loop.
        return FastingEndApiBody(
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FastingEndApiBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endDate")
        endDateAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }

    /**
     * Capacity 39 equals the length of the appended text: 21 characters plus "FastingEndApiBody"
     * (17) plus the closing parenthesis.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(FastingEndApiBody)") }
}

/*
 * Converts LanneMexApiBody to and from a JSON object with two required string keys, startDate and
 * type. fromJson reads the keys in any order, skips unknown ones and throws if either key is null
 * or missing. toJson writes startDate and then type.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanneMexApiBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LanneMexApiBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "type")

    /**
     * One string adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): LanneMexApiBody {
        reader.beginObject()
        var startDate: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            // Index 0 is startDate and 1 is type, following the options order.
            when (reader.selectName(options)) {
                0 -> startDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "startDate", reader)

                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // An unknown key has both its name and its value skipped, so the next loop
                    // pass starts at a fresh key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"startDate":"x"} ends with type still null, so construction throws
        // missingProperty for type.
        return LanneMexApiBody(
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LanneMexApiBody?) {
        // Null input throws; wrap this adapter with nullSafe() to allow nulls.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LanneMexApiBody)"
    }
}

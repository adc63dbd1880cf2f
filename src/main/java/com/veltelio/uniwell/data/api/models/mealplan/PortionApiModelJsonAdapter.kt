/*
 * Reads and writes PortionApiModel as a JSON object with one required integer key, portion, using
 * an Int adapter taken once from Moshi.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PortionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PortionApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("portion")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "portion")

    override fun fromJson(reader: JsonReader): PortionApiModel {
        var portion: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"portion": 3, "unit": "g"}, selectName returns 0 for portion, which stores 3,
            // and -1 for unit, which is skipped, giving PortionApiModel(3).
            when (reader.selectName(options)) {
                0 -> portion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portion", "portion", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing portion key throws, so an empty object {} never yields a model.
        return PortionApiModel(portion ?: throw Util.missingProperty("portion", "portion", reader))
    }

    /**
     * A null value throws. Callers writing nullable portions need the nullSafe wrapper named in
     * the message.
     */
    override fun toJson(writer: JsonWriter, value_: PortionApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("portion")
        intAdapter.toJson(writer, value_.portion)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(PortionApiModel)") }
}

/*
 * Reads and writes InputHeightDisplayApiModel as a JSON object whose only field, systemName, is a
 * required string; other keys are skipped while reading.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_InputDisplayApiModel_InputHeightDisplayApiModelJsonAdapter : JsonAdapter<MonetizationContentApiModel.InputDisplayApiModel.InputHeightDisplayApiModel> {

    val options: JsonReader.Options

    val stringAdapter: JsonAdapter<String>

    constructor(moshi: Moshi) {
        // Index 0 is systemName; any other key maps to -1.
        this.options = JsonReader.Options.of("systemName")

        this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "systemName")
    }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.InputDisplayApiModel.InputHeightDisplayApiModel {
        reader.beginObject()
        var systemName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null is rejected immediately. Repeated keys keep the last value
                // read.
                0 -> systemName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName", "systemName", reader)
            }
        }
        reader.endObject()
        // Absence is detected only after endObject: a still-null systemName raises
        // missingProperty, otherwise let passes it to the constructor.
        return systemName?.let(MonetizationContentApiModel.InputDisplayApiModel::InputHeightDisplayApiModel)
            ?: throw Util.missingProperty("systemName", "systemName", reader)
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.InputDisplayApiModel.InputHeightDisplayApiModel?) {
        // Null input throws here, so nullable writes need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemName")
        this.stringAdapter.toJson(writer, value_.systemName)
        writer.endObject()
    }

    override fun toString(): String {
        val value_ = "GeneratedJsonAdapter(MonetizationContentApiModel.InputDisplayApiModel.InputHeightDisplayApiModel)"
        // The capacity of 97 equals the label's length.
        return buildString(97) { append(value_) }
    }
}

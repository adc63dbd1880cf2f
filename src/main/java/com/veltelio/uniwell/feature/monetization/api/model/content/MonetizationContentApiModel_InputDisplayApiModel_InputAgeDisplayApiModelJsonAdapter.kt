/*
 * Reads and writes InputAgeDisplayApiModel as a JSON object holding one required string,
 * systemName, and ignores any other keys while reading.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_InputDisplayApiModel_InputAgeDisplayApiModelJsonAdapter : JsonAdapter<MonetizationContentApiModel.InputDisplayApiModel.InputAgeDisplayApiModel> {

    val options: JsonReader.Options

    val stringAdapter: JsonAdapter<String>

    constructor(moshi: Moshi) {
        // selectName returns 0 for systemName and -1 for every other key.
        this.options = JsonReader.Options.of("systemName")

        this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "systemName")
    }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.InputDisplayApiModel.InputAgeDisplayApiModel {
        reader.beginObject()
        var systemName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails at once through unexpectedNull. If the key repeats, the last
                // value wins.
                0 -> systemName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName", "systemName", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, systemName is still null and missingProperty is thrown after
        // the object is closed. Otherwise the value is passed to the constructor through let.
        return systemName?.let(MonetizationContentApiModel.InputDisplayApiModel::InputAgeDisplayApiModel)
            ?: throw Util.missingProperty("systemName", "systemName", reader)
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.InputDisplayApiModel.InputAgeDisplayApiModel?) {
        // Writing a null model throws; wrap this adapter with nullSafe() when nulls must be
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemName")
        this.stringAdapter.toJson(writer, value_.systemName)
        writer.endObject()
    }

    override fun toString(): String {
        val value_ = "GeneratedJsonAdapter(MonetizationContentApiModel.InputDisplayApiModel.InputAgeDisplayApiModel)"
        // The capacity of 94 equals the label's length.
        return buildString(94) { append(value_) }
    }
}

/*
 * Maps a JSON object with a single required string, systemName, to and from
 * InputDesiredWeightDisplayApiModel, skipping unknown keys on read and writing only systemName.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_InputDisplayApiModel_InputDesiredWeightDisplayApiModelJsonAdapter : JsonAdapter<MonetizationContentApiModel.InputDisplayApiModel.InputDesiredWeightDisplayApiModel> {

    val options: JsonReader.Options

    val stringAdapter: JsonAdapter<String>

    constructor(moshi: Moshi) {
        // Only systemName is matched, at index 0; anything else gives -1.
        this.options = JsonReader.Options.of("systemName")

        this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "systemName")
    }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.InputDisplayApiModel.InputDesiredWeightDisplayApiModel {
        reader.beginObject()
        var systemName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null value stops parsing here with unexpectedNull, before the rest of the
                // object is read. A duplicate key overwrites the earlier value.
                0 -> systemName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName", "systemName", reader)
            }
        }
        reader.endObject()
        // Example: {"other":1} leaves systemName null, so missingProperty is thrown.
        // {"systemName":"x"} builds the model with "x".
        return systemName?.let(MonetizationContentApiModel.InputDisplayApiModel::InputDesiredWeightDisplayApiModel)
            ?: throw Util.missingProperty("systemName", "systemName", reader)
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.InputDisplayApiModel.InputDesiredWeightDisplayApiModel?) {
        // A null model is refused; nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemName")
        this.stringAdapter.toJson(writer, value_.systemName)
        writer.endObject()
    }

    override fun toString(): String {
        val value_ = "GeneratedJsonAdapter(MonetizationContentApiModel.InputDisplayApiModel.InputDesiredWeightDisplayApiModel)"
        // The capacity of 104 matches the label's length.
        return buildString(104) { append(value_) }
    }
}

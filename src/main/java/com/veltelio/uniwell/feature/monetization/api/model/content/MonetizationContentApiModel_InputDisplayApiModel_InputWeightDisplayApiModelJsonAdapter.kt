/*
 * Converts InputWeightDisplayApiModel to and from a JSON object carrying one required string,
 * systemName. Unknown keys are ignored when reading.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_InputDisplayApiModel_InputWeightDisplayApiModelJsonAdapter : JsonAdapter<MonetizationContentApiModel.InputDisplayApiModel.InputWeightDisplayApiModel> {

    val options: JsonReader.Options

    val stringAdapter: JsonAdapter<String>

    constructor(moshi: Moshi) {
        // selectName yields 0 for systemName and -1 otherwise.
        this.options = JsonReader.Options.of("systemName")

        this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "systemName")
    }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.InputDisplayApiModel.InputWeightDisplayApiModel {
        reader.beginObject()
        var systemName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws unexpectedNull straight away. When the key appears twice, the
                // later value is kept.
                0 -> systemName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName", "systemName", reader)
            }
        }
        reader.endObject()
        // Example: {} ends with systemName null and throws missingProperty. {"systemName":"kg"}
        // constructs the model with "kg".
        return systemName?.let(MonetizationContentApiModel.InputDisplayApiModel::InputWeightDisplayApiModel)
            ?: throw Util.missingProperty("systemName", "systemName", reader)
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.InputDisplayApiModel.InputWeightDisplayApiModel?) {
        // Refuses a null model; callers wrap with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemName")
        this.stringAdapter.toJson(writer, value_.systemName)
        writer.endObject()
    }

    override fun toString(): String {
        val value_ = "GeneratedJsonAdapter(MonetizationContentApiModel.InputDisplayApiModel.InputWeightDisplayApiModel)"
        // The capacity of 97 is exactly the label's length.
        return buildString(97) { append(value_) }
    }
}

/*
 * Reads and writes ConditionalImageApiModel as a JSON object whose required keys are
 * conditionName, a string, and values, an object of images. fromJson skips unknown keys and throws
 * if either field is null or absent. toJson writes the two fields in that order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConditionalImageApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionalImageApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("conditionName", "values")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")
    /**
     * The Map<String, MonetizationImageApiModel> type is built at runtime, so each key of the JSON
     * values object becomes a map key and each value is parsed with Moshi's adapter for
     * MonetizationImageApiModel.
     */
    val valuesAdapter: JsonAdapter<Map<String, MonetizationImageApiModel>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, MonetizationImageApiModel::class.java),
        emptySet(),
        "values"
    )

    override fun fromJson(reader: JsonReader): ConditionalImageApiModel {
        reader.beginObject()
        var conditionName: String? = null
        var values: Map<String, MonetizationImageApiModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null conditionName fails here with unexpectedNull, whereas an absent one fails
                // at construction with missingProperty.
                0 -> conditionName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conditionName", "conditionName", reader)
                1 -> values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConditionalImageApiModel(
            conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
            values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConditionalImageApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conditionName")
        stringAdapter.toJson(writer, value_.conditionName)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) { append("GeneratedJsonAdapter(ConditionalImageApiModel)") }
    }
}

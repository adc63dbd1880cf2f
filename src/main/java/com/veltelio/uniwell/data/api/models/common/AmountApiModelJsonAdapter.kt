/*
 * Moshi adapter for AmountApiModel, built in the shape of Moshi's generated adapters. fromJson
 * reads the keys in any order into nullable locals and builds the model only after the object
 * closes. toJson writes both keys in a fixed order. Reading and writing the unit and the number
 * are passed to adapters that Moshi supplies.
 */
package com.veltelio.uniwell.data.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Handles AmountApiModel; "type" and "value" are both required and non-null.
 */
class AmountApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AmountApiModel>() {

    /**
     * selectName returns an index into this list: 0 for type, 1 for value, and -1 for any other
     * key, which is skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val typeAdapter: JsonAdapter<AmountApiModel.AmountUnit> =
        moshi.adapter(AmountApiModel.AmountUnit::class.java, emptySet(), "type")

    private val valueAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): AmountApiModel {
        var type: AmountApiModel.AmountUnit? = null
        var value: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here. A key that never appears fails later, when the
                // model is built.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, {"value": 2.5} ends the loop with type still null, so missingProperty
        // throws for type.
        return AmountApiModel(
            type ?: throw Util.missingProperty("type", "type", reader),
            value ?: throw Util.missingProperty("value", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AmountApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AmountApiModel)"
}

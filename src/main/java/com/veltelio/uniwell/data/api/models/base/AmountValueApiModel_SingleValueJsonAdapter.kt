/*
 * Reads and writes AmountValueApiModel.SingleValue as a JSON object with one value key holding an
 * AmountApiModel. It mirrors the RangeValue adapter, except that the nested value goes to the
 * AmountApiModel adapter from Moshi rather than to a Range adapter.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.common.AmountApiModel

class AmountValueApiModel_SingleValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmountValueApiModel.SingleValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val amountAdapter: JsonAdapter<AmountApiModel> = moshi.adapter<AmountApiModel>(AmountApiModel::class.java, emptySet(), "value")

    /**
     * Example: {"type":"SINGLE_VALUE","value":{...}} skips type and decodes the value object,
     * while {"type":"SINGLE_VALUE"} alone fails with missingProperty.
     */
    override fun fromJson(reader: JsonReader): AmountValueApiModel.SingleValue {
        var amount: AmountApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If value repeats, each occurrence is decoded and the last one is kept.
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        return AmountValueApiModel.SingleValue(
            value = amount ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AmountValueApiModel.SingleValue?) {
        // Throws on a null model rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        amountAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AmountValueApiModel.SingleValue").append(')')
    }
}

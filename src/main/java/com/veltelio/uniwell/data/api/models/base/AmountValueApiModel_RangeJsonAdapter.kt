/*
 * Reads and writes AmountValueApiModel.Range as a JSON object with min and max keys. Both keys
 * share one AmountApiModel adapter, fetched from Moshi once when this adapter is built. fromJson
 * fills local variables while scanning and constructs the Range once the object ends.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.common.AmountApiModel

class AmountValueApiModel_RangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmountValueApiModel.Range>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * One adapter serves both min and max because the two fields share a type.
     */
    private val amountAdapter: JsonAdapter<AmountApiModel> = moshi.adapter<AmountApiModel>(AmountApiModel::class.java, emptySet(), "min")

    override fun fromJson(reader: JsonReader): AmountValueApiModel.Range {
        var min: AmountApiModel? = null
        var max: AmountApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Both keys are required: a JSON null throws here, and a missing key throws after
                // the loop. Nothing compares min with max, so a min greater than max decodes as
                // given.
                0 -> min = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
            }
        }
        reader.endObject()
        return AmountValueApiModel.Range(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AmountValueApiModel.Range?) {
        // This adapter cannot write a null Range directly; it throws instead of emitting JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        amountAdapter.toJson(writer, value.min)
        writer.name("max")
        amountAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AmountValueApiModel.Range").append(')')
    }
}

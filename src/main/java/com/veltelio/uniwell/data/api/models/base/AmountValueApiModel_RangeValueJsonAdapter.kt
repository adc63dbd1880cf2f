/*
 * Reads and writes AmountValueApiModel.RangeValue, a JSON object whose single value key holds a
 * Range. The nested object goes to the Range adapter that Moshi resolves, so parsing recurses one
 * level before this adapter builds the wrapper.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AmountValueApiModel_RangeValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmountValueApiModel.RangeValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val rangeAdapter: JsonAdapter<AmountValueApiModel.Range> = moshi.adapter<AmountValueApiModel.Range>(AmountValueApiModel.Range::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): AmountValueApiModel.RangeValue {
        var range: AmountValueApiModel.Range? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than value, including a type key, is skipped together with its whole
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null or missing value throws, so every decoded RangeValue holds a Range.
                0 -> range = rangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        return AmountValueApiModel.RangeValue(
            value = range ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AmountValueApiModel.RangeValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes only the value key; the type passed to the parent constructor is not emitted.
        writer.beginObject()
        writer.name("value")
        rangeAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AmountValueApiModel.RangeValue").append(')')
    }
}

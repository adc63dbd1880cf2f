/*
 * Converts ProductApiModel.DurationApiModel to and from a JSON object with a required unit and a
 * required float amount. The unit is decoded by the SplitDurationUnit adapter from Moshi. Keys may
 * appear in any order and unknown keys are skipped. A null or absent unit or amount makes fromJson
 * fail, so every returned value carries both.
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductApiModel_DurationApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductApiModel.DurationApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount")

    private val unitAdapter: JsonAdapter<ProductApiModel.SplitDurationUnit> =
        moshi.adapter(ProductApiModel.SplitDurationUnit::class.java, emptySet(), "unit")

    /**
     * Float::class.java is the primitive float class, so a JSON number such as 12 reads as 12.0f;
     * the branch below still guards against a null result.
     */
    private val amountAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): ProductApiModel.DurationApiModel {
        var unit: ProductApiModel.SplitDurationUnit? = null
        var amount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null value fails here with the reader's path; a missing key fails only after
                // endObject.
                0 -> unit = unitAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unit", "unit", reader)

                1 -> amount = amountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
            }
        }
        reader.endObject()
        return ProductApiModel.DurationApiModel(
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductApiModel.DurationApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unit")
        unitAdapter.toJson(writer, value.unit)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    /**
     * 54 is the exact result length: 21 + 32 + 1 characters.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("ProductApiModel.DurationApiModel")
        append(')')
    }
}

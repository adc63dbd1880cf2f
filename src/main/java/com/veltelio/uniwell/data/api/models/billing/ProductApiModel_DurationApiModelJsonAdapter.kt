/*
 * Converts a duration object with a unit and an amount between JSON and
 * ProductApiModel.DurationApiModel, handing each value to a child adapter taken from Moshi at
 * construction. fromJson reads the keys in any order, matches each against the options table and
 * builds the model only after the object is closed. toJson writes the two keys back in a fixed
 * order, unit first.
 */
package com.veltelio.uniwell.data.api.models.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductApiModel_DurationApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductApiModel.DurationApiModel>() {
    /**
     * The position of each name here is the index selectName returns, so it must match branches 0
     * and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount")

    private val durationUnitAdapter: JsonAdapter<ProductApiModel.DurationUnit> =
        moshi.adapter(ProductApiModel.DurationUnit::class.java, emptySet(), "unit")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): ProductApiModel.DurationApiModel {
        reader.beginObject()
        var unit: ProductApiModel.DurationUnit? = null
        var amount: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails right away, and if a key repeats, the last
                // value read wins.
                0 -> unit = durationUnitAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unit", "unit", reader)
                1 -> amount = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared is still null here and raises missingProperty, so both keys
        // are required.
        return ProductApiModel.DurationApiModel(
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductApiModel.DurationApiModel?) {
        (value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).run {
            writer.beginObject()
            writer.name("unit")
            durationUnitAdapter.toJson(writer, unit)
            writer.name("amount")
            floatAdapter.toJson(writer, amount)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductApiModel.DurationApiModel)"
}

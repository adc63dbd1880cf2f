/*
 * Converts RecipeIngredientPortionAmountApiModel to and from a JSON object with measurementType,
 * grammePerUnit and caloriesPerUnit. The JSON key measurementType maps to the Kotlin property
 * type, so error calls pass both names. A single Float adapter serves both numeric fields, for
 * reading and writing. All three fields are required, and none may be null.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.common.AmountApiModel

class RecipeIngredientPortionAmountApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeIngredientPortionAmountApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("measurementType", "grammePerUnit", "caloriesPerUnit")

    private val typeAdapter: JsonAdapter<AmountApiModel.AmountUnit> = moshi.adapter(AmountApiModel.AmountUnit::class.java, emptySet(), "type")
    /**
     * This one Float adapter reads and writes both grammePerUnit and caloriesPerUnit.
     */
    private val gramsAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "grammePerUnit")

    override fun fromJson(reader: JsonReader): RecipeIngredientPortionAmountApiModel {
        var type: AmountApiModel.AmountUnit? = null
        var grams: Float? = null
        var calories: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull and missingProperty take the property name, then the JSON key,
                // here type and measurementType, so a failure report names both.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "measurementType", reader)
                1 -> grams = gramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grammePerUnit", "grammePerUnit", reader)
                // The caloriesPerUnit value lands in the local calories, which is passed third to
                // the constructor. With grammePerUnit 1.5 and caloriesPerUnit 4.0, the model gets
                // 1.5 and 4.0 in those two slots.
                2 -> calories = gramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caloriesPerUnit", "caloriesPerUnit", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return RecipeIngredientPortionAmountApiModel(
            type ?: throw Util.missingProperty("type", "measurementType", reader),
            grams ?: throw Util.missingProperty("grammePerUnit", "grammePerUnit", reader),
            calories ?: throw Util.missingProperty("caloriesPerUnit", "caloriesPerUnit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeIngredientPortionAmountApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing uses the JSON key measurementType again, so fromJson matches the output back at
        // index 0.
        writer.name("measurementType")
        typeAdapter.toJson(writer, value_.type)
        writer.name("grammePerUnit")
        gramsAdapter.toJson(writer, value_.grammePerUnit)
        writer.name("caloriesPerUnit")
        gramsAdapter.toJson(writer, value_.caloriesPerUnit)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(RecipeIngredientPortionAmountApiModel)") }
}

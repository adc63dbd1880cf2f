/*
 * Converts CreateCustomRecipeIngredientApiModel to and from a JSON object with id, measurementType
 * and totalUnits. fromJson accepts the keys in any order, throws when a known key holds null and
 * skips unknown keys. Once the object is closed, it throws for whichever required key was never
 * seen. toJson writes the three keys in the order id, measurementType, totalUnits.
 */
package com.veltelio.uniwell.data.api.models.mealplan.custom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCustomRecipeIngredientApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCustomRecipeIngredientApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "measurementType", "totalUnits")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One String adapter serves both measurementType and totalUnits, and the label passed to Moshi
     * names only the first.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "measurementType")

    override fun toString(): String = "GeneratedJsonAdapter(CreateCustomRecipeIngredientApiModel)"

    override fun fromJson(reader: JsonReader): CreateCustomRecipeIngredientApiModel {
        reader.beginObject()
        var id: Int? = null
        var measurementType: String? = null
        var totalUnits: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> measurementType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("measurementType", "measurementType", reader)

                // totalUnits is read through the String adapter, not a numeric one, and kept as
                // the string it returns.
                2 -> totalUnits = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalUnits", "totalUnits", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value lets the loop continue past keys this
                    // model does not define.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"id":5,"totalUnits":"2"} the loop ends with measurementType null, so the id check
        // passes and missingProperty names measurementType.
        return CreateCustomRecipeIngredientApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            measurementType = measurementType
                ?: throw Util.missingProperty("measurementType", "measurementType", reader),
            totalUnits = totalUnits ?: throw Util.missingProperty("totalUnits", "totalUnits", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateCustomRecipeIngredientApiModel?) {
        // Null input throws, so wrap the adapter with nullSafe() to write null.
        val it = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("id")
        intAdapter.toJson(writer, it.id)

        writer.name("measurementType")
        stringAdapter.toJson(writer, it.measurementType)

        writer.name("totalUnits")
        stringAdapter.toJson(writer, it.totalUnits)

        writer.endObject()
    }
}

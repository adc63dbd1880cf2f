/*
 * Converts a CustomRecipeGroupApiModel to and from a JSON object with two required keys, alteTor
 * and recipes. Each value goes through an adapter that Moshi supplies once at construction.
 * fromJson stores values in locals as keys arrive, in any order, and checks for missing ones only
 * after endObject. toJson writes both keys in a fixed order. The Kotlin property items maps to the
 * JSON key recipes, so error reports name both.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomRecipeGroupApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomRecipeGroupApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("alteTor", "recipes")
    private val alteTorApiModelAdapter: JsonAdapter<AlteTorApiModel> =
        moshi.adapter(AlteTorApiModel::class.java, emptySet(), "alteTor")

    /**
     * Requesting the parameterized type List<CustomRecipesShortApiModel> makes Moshi return a list
     * adapter that applies the element adapter to each array entry.
     */
    private val listOfCustomRecipesShortApiModelAdapter: JsonAdapter<List<CustomRecipesShortApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CustomRecipesShortApiModel::class.java
            ), emptySet(), "items"
        )

    override fun fromJson(reader: JsonReader): CustomRecipeGroupApiModel {
        var alteTor_: AlteTorApiModel? = null
        var items_: List<CustomRecipesShortApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> alteTor_ = alteTorApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "alteTor", "alteTor", reader
                    )
                // Errors here pass items as the property name and recipes as the JSON name. For
                // example, {"alteTor":{...},"recipes":null} fails with both names in the report.
                1 -> items_ = listOfCustomRecipesShortApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "items", "recipes", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomRecipeGroupApiModel(
            alteTor = alteTor_ ?: throw Util.missingProperty(
                "alteTor", "alteTor", reader
            ),
            items = items_ ?: throw Util.missingProperty(
                "items", "recipes", reader
            )
        )
    }

    /**
     * A null group is rejected rather than written as JSON null, so callers that must handle nulls
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CustomRecipeGroupApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alteTor")
        alteTorApiModelAdapter.toJson(writer, value.alteTor)
        writer.name("recipes")
        listOfCustomRecipesShortApiModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CustomRecipeGroupApiModel")
        append(')')
    }
}

/*
 * Converts CreateCustomRecipeRequestApiModel to and from JSON, with the ingredient and cooking
 * step objects nested as arrays. The title goes through a String adapter. Each list goes through
 * an adapter that Moshi resolves for a List of the element class, so parsing each element is left
 * to what Moshi supplies for that type. fromJson takes the keys in any order, throws on null for a
 * known key, skips unknown keys and checks for missing keys only after the object closes. toJson
 * writes title, ingredients and cookingSteps in that order.
 */
package com.veltelio.uniwell.data.api.models.mealplan.custom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateCustomRecipeRequestApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCustomRecipeRequestApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "ingredients", "cookingSteps")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType builds List<CreateCustomRecipeIngredientApiModel> as a runtime
     * type, because List::class.java alone carries no element type for Moshi to look up.
     */
    private val ingredientsAdapter: JsonAdapter<List<CreateCustomRecipeIngredientApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CreateCustomRecipeIngredientApiModel::class.java,
            ),
            emptySet(),
            "ingredients",
        )

    private val cookingStepsAdapter: JsonAdapter<List<CreateCustomRecipeCookingStepsApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CreateCustomRecipeCookingStepsApiModel::class.java,
            ),
            emptySet(),
            "cookingSteps",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(CreateCustomRecipeRequestApiModel)"

    override fun fromJson(reader: JsonReader): CreateCustomRecipeRequestApiModel {
        reader.beginObject()
        var title: String? = null
        var ingredients: List<CreateCustomRecipeIngredientApiModel>? = null
        var cookingSteps: List<CreateCustomRecipeCookingStepsApiModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                // An empty array is accepted as an empty list, and only an explicit null triggers
                // unexpectedNull.
                1 -> ingredients = ingredientsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ingredients", "ingredients", reader)

                2 -> cookingSteps = cookingStepsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cookingSteps", "cookingSteps", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"title":"Soup","ingredients":[]} the loop ends with cookingSteps null, so
        // construction stops with missingProperty for cookingSteps.
        return CreateCustomRecipeRequestApiModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            ingredients = ingredients ?: throw Util.missingProperty("ingredients", "ingredients", reader),
            cookingSteps = cookingSteps ?: throw Util.missingProperty("cookingSteps", "cookingSteps", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateCustomRecipeRequestApiModel?) {
        // Null input throws here rather than being written as JSON null.
        val it = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, it.title)

        writer.name("ingredients")
        ingredientsAdapter.toJson(writer, it.ingredients)

        writer.name("cookingSteps")
        cookingStepsAdapter.toJson(writer, it.cookingSteps)

        writer.endObject()
    }
}

/*
 * Converts RecipeSwapIngredientListApiModel to and from a JSON object with a single "ingredients"
 * array. Each element goes through Moshi's list adapter for RecipeChangeIngredientApiModel.
 * fromJson skips unknown keys and rejects a null or absent list. toJson always writes the one key.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecipeSwapIngredientListApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeSwapIngredientListApiModel>() {

    /**
     * Index 0 from selectName stands for "ingredients". Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ingredients")

    /**
     * Types.newParameterizedType builds List<RecipeChangeIngredientApiModel> at runtime, because a
     * plain class literal would lose the element type.
     */
    private val ingredientsAdapter: JsonAdapter<List<RecipeChangeIngredientApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, RecipeChangeIngredientApiModel::class.java
        ),
        emptySet(), "recipeSwapIngredientList"
    )

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(RecipeSwapIngredientListApiModel)")
    }

    override fun fromJson(reader: JsonReader): RecipeSwapIngredientListApiModel {
        var recipeSwapIngredientList: List<RecipeChangeIngredientApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here. An empty array is accepted and gives an
                    // empty list.
                    recipeSwapIngredientList = ingredientsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "recipeSwapIngredientList", "ingredients", reader
                    )
                }

                -1 -> {
                    // Extra keys from the server are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "ingredients" never appeared, the list is still null after endObject, so the
        // missing-property error is raised here.
        return RecipeSwapIngredientListApiModel(recipeSwapIngredientList
            ?: throw Util.missingProperty("recipeSwapIngredientList", "ingredients", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecipeSwapIngredientListApiModel?) {
        // Callers that may pass null must wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ingredients")
        ingredientsAdapter.toJson(writer, value.recipeSwapIngredientList)
        writer.endObject()
    }

}

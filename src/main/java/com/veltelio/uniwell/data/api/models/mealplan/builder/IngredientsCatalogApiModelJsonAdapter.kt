/*
 * Converts IngredientsCatalogApiModel to and from a JSON object with the keys recommended and
 * categories, both required. fromJson parses each list through a list adapter that Moshi builds
 * from the element type. Parsing a catalog therefore runs the ingredient or category adapter for
 * every nested element, and unknown keys are skipped. toJson writes both keys in that order.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IngredientsCatalogApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IngredientsCatalogApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recommended", "categories")

    /**
     * Each element of recommended is parsed by the BuilderIngredientApiModel adapter that Moshi
     * resolves.
     */
    private val recommendedAdapter: JsonAdapter<List<BuilderIngredientApiModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        BuilderIngredientApiModel::class.java), emptySet(), "recommended")

    /**
     * Each category, together with its nested ingredients, is parsed by the adapter that Moshi
     * resolves for BuilderIngredientsCategoryApiModel.
     */
    private val categoriesAdapter: JsonAdapter<List<BuilderIngredientsCategoryApiModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        BuilderIngredientsCategoryApiModel::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): IngredientsCatalogApiModel {
        var recommended: List<BuilderIngredientApiModel>? = null
        var categories: List<BuilderIngredientsCategoryApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null list fails here, while an empty array is accepted and gives an
                // empty list.
                0 -> recommended = recommendedAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recommended", "recommended", reader)

                1 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categories", "categories", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are missing, only recommended is reported, because it is checked first.
        return IngredientsCatalogApiModel(
                recommended = recommended ?: throw Util.missingProperty("recommended", "recommended",
                reader),
                categories = categories ?: throw Util.missingProperty("categories", "categories",
                reader)
                )
    }

    /**
     * A null catalog is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: IngredientsCatalogApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommended")
        recommendedAdapter.toJson(writer, value.recommended)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    /**
     * 48 = 21 prefix characters + 26 of class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("IngredientsCatalogApiModel").append(')')
    }
}

/*
 * Converts BuilderIngredientsCategoryApiModel to and from JSON. fromJson reads keys in any order
 * into local nullable variables and skips unknown keys. After the object ends it requires id,
 * title, systemName and media, and leaves ingredients null when it is absent or null. Nested
 * values go through three adapters obtained once from the Moshi instance: a String adapter shared
 * by the three string fields, a map adapter and a list adapter. toJson writes all five keys in a
 * fixed order.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuilderIngredientsCategoryApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuilderIngredientsCategoryApiModel>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "title", "systemName", "media", "ingredients")

    /**
     * Shared by id, title and systemName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Both the keys and the values of the media object are read through String adapters.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "media")

    /**
     * The list adapter passes each element to the adapter Moshi holds for
     * BuilderIngredientApiModel, so one bad ingredient makes the whole category fail.
     */
    private val ingredientsAdapter: JsonAdapter<List<BuilderIngredientApiModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        BuilderIngredientApiModel::class.java), emptySet(), "ingredients")

    override fun fromJson(reader: JsonReader): BuilderIngredientsCategoryApiModel {
        var id: String? = null
        var title: String? = null
        var systemName: String? = null
        var media: Map<String, String>? = null
        var ingredients: List<BuilderIngredientApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                2 -> systemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "systemName", "systemName", reader)

                // media is required: an explicit null fails here, while an empty object is
                // accepted as an empty map.
                3 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
                        "media", reader)

                // Unlike the other four keys, ingredients may be null or absent, and in both cases
                // it stays null.
                4 -> ingredients = ingredientsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order, so when several are missing only the
        // first one, such as id, is reported.
        return BuilderIngredientsCategoryApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                systemName = systemName ?: throw Util.missingProperty("systemName", "systemName",
                reader),
                media = media ?: throw Util.missingProperty("media", "media", reader),
                ingredients = ingredients
                )
    }

    override fun toJson(writer: JsonWriter, value: BuilderIngredientsCategoryApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("systemName")
        stringAdapter.toJson(writer, value.systemName)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("ingredients")
        ingredientsAdapter.toJson(writer, value.ingredients)
        writer.endObject()
    }

    /**
     * 56 = 21 prefix characters + 34 of class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("BuilderIngredientsCategoryApiModel").append(')')
    }
}

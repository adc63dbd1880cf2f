/*
 * Converts a short recipe entry to and from JSON, mapping the key id to customRecipeId and reading
 * name and media alongside it. fromJson collects values into locals in whatever order the keys
 * appear and skips unknown keys. Only after endObject does it require that id and name were
 * present. media stays null when it is absent or given as null. toJson writes id, name and media
 * in that order, and one String adapter serves both string fields.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomRecipesShortApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomRecipesShortApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "media")
    /**
     * This adapter is shared by the reads and writes of both id and name, even though it was
     * requested under the label customRecipeId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customRecipeId")

    /**
     * The Type lists String for both keys and values. Nullability of the values and of the map
     * itself lives only in the Kotlin declaration, so a null media is passed to the model without
     * a check.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java, String::class.java
            ), emptySet(), "media"
        )

    override fun fromJson(reader: JsonReader): CustomRecipesShortApiModel {
        var customRecipeId_: String? = null
        var name_: String? = null
        var media_: Map<String, String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customRecipeId_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "customRecipeId", "id", reader
                    )
                1 -> name_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                2 -> media_ = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomRecipesShortApiModel(
            customRecipeId = customRecipeId_ ?: throw Util.missingProperty(
                "customRecipeId", "id", reader
            ),
            name = name_ ?: throw Util.missingProperty(
                "name", "name", reader
            ),
            media = media_
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomRecipesShortApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.customRecipeId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("media")
        nullableMapOfStringStringAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    /**
     * A capacity of 48 equals the label length: 21 prefix characters, 26 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CustomRecipesShortApiModel")
        append(')')
    }
}

/*
 * Converts BuilderIngredientApiModel to and from a JSON object with the keys id, title and media.
 * fromJson reads the object once and stores each recognised value in a local variable. It skips
 * unknown keys and checks the required fields only after the closing brace. toJson writes the
 * three keys in a fixed order through the same two nested adapters.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuilderIngredientApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuilderIngredientApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "media")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val mediaAdapter: JsonAdapter<MediaApiModel?> = moshi.adapter(MediaApiModel::class.java,
        emptySet(), "media")

    override fun fromJson(reader: JsonReader): BuilderIngredientApiModel {
        var id: String? = null
        var title: String? = null
        var media: MediaApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for id or title fails here, while an absent key fails
                // later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                // A null media value and an absent media key both leave media null.
                2 -> media = mediaAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuilderIngredientApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                media = media
                )
    }

    /**
     * A null value is rejected; whether a null media appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BuilderIngredientApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    /**
     * Capacity 47 fits the result exactly: 21 characters of prefix, 25 of class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BuilderIngredientApiModel").append(')')
    }
}

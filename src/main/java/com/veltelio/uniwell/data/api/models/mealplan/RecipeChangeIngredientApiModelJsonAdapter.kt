/*
 * Converts RecipeChangeIngredientApiModel to and from JSON with the keys id, name, media and
 * portion. Four adapters are resolved from Moshi at construction, including one for the nested
 * portion object. fromJson fills a local per key and validates only after the object closes. Id,
 * name and portion are required, while media may be absent or null. toJson writes the four keys in
 * table order.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.base.MediaApiModel

class RecipeChangeIngredientApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeChangeIngredientApiModel>() {

    /**
     * Each name's index drives the when in fromJson: id 0, name 1, media 2, portion 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "media", "portion")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val mediaAdapter: JsonAdapter<MediaApiModel> = moshi.adapter(MediaApiModel::class.java, emptySet(), "media")
    /**
     * The whole nested portion object is read and written through this delegate, not field by
     * field here.
     */
    private val portionAdapter: JsonAdapter<RecipeIngredientPortionApiModel> =
        moshi.adapter(RecipeIngredientPortionApiModel::class.java, emptySet(), "portion")

    override fun fromJson(reader: JsonReader): RecipeChangeIngredientApiModel {
        var id: Int? = null
        var name: String? = null
        var media: MediaApiModel? = null
        var portion: RecipeIngredientPortionApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> media = mediaAdapter.fromJson(reader)
                // A JSON null for portion throws, unlike media on the line above. A repeated
                // portion key replaces the earlier one.
                3 -> portion = portionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portion", "portion", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Input with id, name and portion but no media builds a model with media null. Input
        // without portion throws missingProperty instead.
        return RecipeChangeIngredientApiModel(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            media,
            portion ?: throw Util.missingProperty("portion", "portion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeChangeIngredientApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("portion")
        portionAdapter.toJson(writer, value_.portion)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(RecipeChangeIngredientApiModel)") }
}

/*
 * Converts NutritionRestrictionApiModel to and from a JSON object with the keys id, active, name,
 * title and type, using Moshi. fromJson reads the keys in any order into nullable locals. It
 * throws as soon as a known key holds null and skips unknown keys. Only after the closing brace
 * does it check that all five keys were seen, and then it builds the model. toJson writes the same
 * five keys in a fixed order. The JSON key active maps to the isActive property, and the three
 * text fields share one String adapter.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.veltelio.uniwell.data.api.models.mealplan.builder.NutritionRestrictionApiModel.RestrictionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutritionRestrictionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<NutritionRestrictionApiModel>() {

    /**
     * Each key's position in this list is the index that selectName returns, so it must match the
     * when branches in fromJson: 0 is id and 4 is type.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "active", "name", "title", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

    private val typeAdapter: JsonAdapter<RestrictionType> =
        moshi.adapter(RestrictionType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(NutritionRestrictionApiModel)"

    override fun fromJson(reader: JsonReader): NutritionRestrictionApiModel {
        reader.beginObject()
        var id: String? = null
        var active: Boolean? = null
        var name: String? = null
        var title: String? = null
        var type: RestrictionType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one, so two id entries
                // leave the last one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)

                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                4 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":"a","active":true} reaches here with name still null, so the id and
        // active checks pass and missingProperty is thrown for name.
        return NutritionRestrictionApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isActive = active ?: throw Util.missingProperty("active", "active", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: NutritionRestrictionApiModel?) {
        // A null value is rejected rather than written as JSON null, so callers that need null
        // must wrap the adapter with nullSafe().
        val it = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, it.id)

        writer.name("active")
        booleanAdapter.toJson(writer, it.isActive)

        writer.name("name")
        stringAdapter.toJson(writer, it.name)

        writer.name("title")
        stringAdapter.toJson(writer, it.title)

        writer.name("type")
        typeAdapter.toJson(writer, it.type)

        writer.endObject()
    }
}

/*
 * Reads and writes EatingGroupApiModel in the pattern of Moshi's generated adapters. fromJson
 * collects the four keys in any order into nullable locals and rejects an explicit null as it
 * arrives. After the object closes, it rejects any key that never appeared. toJson writes the same
 * four keys in declaration order. None of the four fields is nullable, so every key is required.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Handles EatingGroupApiModel; fields typed nullable may be missing or null, the others are required.
 */
class EatingGroupApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EatingGroupApiModel>() {

    /**
     * selectName returns indexes 0 to 3 in this order. It returns -1 for any other key, and that
     * key is skipped with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "active")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Using the boxed Boolean lets the adapter hand back null for a JSON null, which the when
     * branch then rejects.
     */
    private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    override fun fromJson(reader: JsonReader): EatingGroupApiModel {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var active: Boolean? = null
        reader.beginObject()
        // A repeated key is accepted, and its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // For "active": null, unexpectedNull throws and names both the property and the
                // JSON key.
                3 -> active = activeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, {"id":"a","name":"b","description":"c"} ends the loop with active still
        // null, so missingProperty throws for active.
        return EatingGroupApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            active = active ?: throw Util.missingProperty("active", "active", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EatingGroupApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has these four keys in this order, whatever order the input used.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("active")
        activeAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EatingGroupApiModel)"
}

/*
 * Maps a JSON object with id and name strings to CategoryApiModel and back. A single String
 * adapter handles both keys, unknown keys are skipped, and the model is built only after the whole
 * object has been read.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CategoryApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Shared by id and name, which are both non-null strings in the model.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CategoryApiModel {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value for either key throws unexpectedNull at once. If a key never
                // appears, missingProperty throws after endObject and names the first missing
                // field checked, id before name.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return CategoryApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes id then name, whatever the key order was in the JSON that was read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CategoryApiModel").append(')')
    }
}

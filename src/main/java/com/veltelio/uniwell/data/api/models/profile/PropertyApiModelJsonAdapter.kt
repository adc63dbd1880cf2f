/*
 * Converts PropertyApiModel to and from JSON using four keys. id and name are required non-null
 * strings; type and systemName are optional. One String adapter reads and writes both id and name,
 * a second serves systemName, and the PropertyType adapter handles type. fromJson collects values
 * in any key order, skips unknown keys and enforces the required fields only after the object
 * ends.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import propertytype.PropertyType

class PropertyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyApiModel>() {
    /**
     * Indices 0 to 3 follow this order and select the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "systemName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<PropertyType> = moshi.adapter(PropertyType::class.java, emptySet(), "type")

    /**
     * This adapter is kept apart from stringAdapter even though both handle String; reads of
     * systemName are not null-checked.
     */
    private val systemNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "systemName")

    override fun fromJson(reader: JsonReader): PropertyApiModel {
        var id: String? = null
        var type: PropertyType? = null
        var name: String? = null
        var systemName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // A JSON null stores null here, and a repeated type key overwrites the earlier
                    // value.
                    type = typeAdapter.fromJson(reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                3 -> {
                    systemName = systemNameAdapter.fromJson(reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","name":"b"} yields null type and systemName, while leaving out name
        // throws missingProperty for name.
        return PropertyApiModel(
            id = id ?: throw missingProperty("id", "id", reader),
            type = type,
            name = name ?: throw missingProperty("name", "name", reader),
            systemName = systemName
        )
    }

    override fun toJson(writer: JsonWriter, value_: PropertyApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("systemName")
        systemNameAdapter.toJson(writer, value_.systemName)
        writer.endObject()
    }

    /**
     * 38 = 21 prefix + 16 type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PropertyApiModel").append(')')
    }
}

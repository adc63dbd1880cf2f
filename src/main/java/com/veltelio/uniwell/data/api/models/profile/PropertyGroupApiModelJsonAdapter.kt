/*
 * Reads and writes PropertyGroupApiModel as a JSON object with the keys "id", "type", "name" and
 * "items". fromJson makes one pass over the object, uses the options indexes to route each key to
 * its adapter and skips any key not listed, then builds the model once the object is closed. Every
 * key is required and must not be null; a missing key or a null value throws. The items list is
 * decoded element by element through Moshi's adapter for PropertyApiModel, looked up through the
 * List parameterized type.
 */
package com.veltelio.uniwell.data.api.models.profile

import types.PropertyType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PropertyGroupApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PropertyGroupApiModel>() {
    /**
     * Indexes 0 to 3 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "name",
        "items",
    )

    /**
     * This adapter is shared by id and name, since both are Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val typeAdapter: JsonAdapter<PropertyType> = moshi.adapter(
        PropertyType::class.java,
        emptySet(),
        "type",
    )

    /**
     * A raw List class would lose the element type, so the parameterized type makes Moshi build
     * PropertyApiModel elements.
     */
    private val itemsAdapter: JsonAdapter<List<PropertyApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PropertyApiModel::class.java,
        ),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): PropertyGroupApiModel {
        var id: String? = null
        var type: PropertyType? = null
        var name: String? = null
        // A repeated key overwrites its local, so the last occurrence wins.
        var items: List<PropertyApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type",
                    "type",
                    reader,
                )

                2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name",
                    "name",
                    reader,
                )

                3 -> items = itemsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "items",
                    "items",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":"g","name":"n","items":[]} has no "type" key, so missingProperty
        // throws for type.
        return PropertyGroupApiModel(
            id = id ?: throw missingProperty("id", "id", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            items = items ?: throw missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PropertyGroupApiModel?) {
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

        writer.name("items")
        // Each item is written with the same PropertyApiModel adapter that is used for reading.
        itemsAdapter.toJson(writer, value_.items)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(PropertyGroupApiModel)") }
}

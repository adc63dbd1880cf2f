/*
 * Reads and writes KitchenApplianceApiModel as a JSON object with the keys id, name, media and
 * isDefault, all of them required. fromJson collects values into nullable locals and skips unknown
 * keys. It then passes the values to the constructor and throws if any key was absent. toJson
 * writes all four keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KitchenApplianceApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<KitchenApplianceApiModel>() {

    /**
     * The index order here must match the when branches in fromJson; keys not listed give -1 and
     * are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "media", "isDefault")

    /**
     * Serves both id and name; the last argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * media must be a JSON object whose values are strings.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "media"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isDefault"
    )

    override fun fromJson(reader: JsonReader): KitchenApplianceApiModel {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var media: Map<String, String>? = null
        var isDefault: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the four keys throws unexpectedNull at once, naming the
                // property and the reader's path. A repeated key overwrites the earlier value.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id", reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name", reader
                        )
                    }
                }
                2 -> {
                    media = mapOfStringStringAdapter.fromJson(reader)
                    if (media == null) {
                        throw Util.unexpectedNull(
                            "media",
                            "media", reader
                        )
                    }
                }
                3 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull(
                            "isDefault",
                            "isDefault", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // The elvis throws run in argument order, so an object holding only name and media reports
        // id as missing first.
        return KitchenApplianceApiModel(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            media = media ?: throw Util.missingProperty(
                "media",
                "media",
                reader
            ),
            isDefault = isDefault ?: throw Util.missingProperty(
                "isDefault",
                "isDefault",
                reader
            )
        )
    }

    /**
     * No property is nullable, so every key is written with a real value.
     */
    override fun toJson(writer: JsonWriter, value: KitchenApplianceApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("media")
        mapOfStringStringAdapter.toJson(writer, value.media)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(KitchenApplianceApiModel)"
}

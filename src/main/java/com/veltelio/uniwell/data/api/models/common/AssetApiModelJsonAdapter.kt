/*
 * Converts an asset object between JSON and AssetApiModel using three Moshi child adapters, one
 * per value type. fromJson loops over the keys and resolves each through the options table. It
 * fails at once on an explicit null, skips unrecognised keys and, after endObject, requires all
 * five values. toJson writes the five keys in a fixed order, id first and type last.
 */
package com.veltelio.uniwell.data.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetApiModel>() {
    /**
     * Indices 0 to 4 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "size", "hash", "url", "type")

    /**
     * A single String adapter is reused for id, hash and url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "size")

    private val typeAdapter: JsonAdapter<AssetApiModel.AssetType> =
        moshi.adapter(AssetApiModel.AssetType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): AssetApiModel {
        reader.beginObject()
        // Each local starts as null, so after the loop a null means the key was absent, not that
        // its value was null.
        var size: Int? = null
        var id: String? = null
        var hash: String? = null
        var url: String? = null
        var type: AssetApiModel.AssetType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> size = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "size", reader)
                2 -> hash = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hash", "hash", reader)
                3 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                4 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    // Dropping the value as well leaves the reader at the next key, so hasNext
                    // stays correct.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All five values are required; for example, an object that lacks hash raises
        // missingProperty for hash even if the other keys are present.
        return AssetApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetApiModel?) {
        (value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).run {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, id)
            writer.name("size")
            intAdapter.toJson(writer, size)
            writer.name("hash")
            stringAdapter.toJson(writer, hash)
            writer.name("url")
            stringAdapter.toJson(writer, url)
            writer.name("type")
            typeAdapter.toJson(writer, type)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssetApiModel)"
}

/*
 * Maps an asset JSON object with five required fields (id, size, hash, url and type) to
 * AssetApiModel and back. fromJson stores each field in a nullable local as its name appears and
 * skips unknown names. It builds the model only after the object closes, failing on any field that
 * is null or absent. toJson writes all five fields in the order of the options list.
 */
package com.veltelio.uniwell.core.asset.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.common.AssetApiModel

class AssetApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AssetApiModel>() {

    private val options = JsonReader.Options.of("id", "size", "hash", "url", "type")

    /**
     * Named for id but also used for hash and url, since all three are plain Strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * The primitive int adapter reads with nextInt, so a value such as 12.5, or one beyond the Int
     * range, fails instead of being rounded.
     */
    private val sizeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "size")

    private val typeAdapter: JsonAdapter<AssetApiModel.AssetType> =
        moshi.adapter<AssetApiModel.AssetType>(AssetApiModel.AssetType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): AssetApiModel {
        reader.beginObject()
        var id: String? = null
        var size: Int? = null
        var hash: String? = null
        var url: String? = null
        var type: AssetApiModel.AssetType? = null
        while (reader.hasNext()) {
            // Each index matches the position in options, for example "url" gives 3; a repeated
            // key keeps the last value.
            when(reader.selectName(options)) {
                0 -> id =
                    idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> size =
                    sizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                2 -> hash =
                    idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                3 -> url =
                    idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                4 -> type =
                    typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object missing both id and url reports id.
        return AssetApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("size")
        sizeAdapter.toJson(writer, value.size)
        writer.name("hash")
        idAdapter.toJson(writer, value.hash)
        writer.name("url")
        idAdapter.toJson(writer, value.url)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(AssetApiModel)") }
}

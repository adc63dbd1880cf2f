/*
 * Converts ProductAccessApiModel to and from a JSON object with the keys type, expiresAt, entityId
 * and source, handing each value to an adapter obtained from Moshi at construction. fromJson reads
 * keys in any order into locals and skips unknown keys. It builds the model only after the object
 * closes, so a null or absent type fails while the other three may be null or absent. toJson
 * writes all four names in a fixed order.
 */
package com.veltelio.uniwell.feature.productAccess.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductAccessApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAccessApiModel>() {
    /**
     * Positions here (0 type, 1 expiresAt, 2 entityId, 3 source) are the values selectName returns
     * and must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "expiresAt", "entityId", "source")

    private val typeAdapter: JsonAdapter<ProductAccessApiModel.Type> =
        moshi.adapter(ProductAccessApiModel.Type::class.java, emptySet(), "type")

    private val expiresAtAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expiresAt")

    private val entityIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "entityId")

    private val sourceAdapter: JsonAdapter<ProductAccessApiModel.Source?> =
        moshi.adapter(ProductAccessApiModel.Source::class.java, emptySet(), "source")

    override fun fromJson(reader: JsonReader): ProductAccessApiModel {
        reader.beginObject()
        var type: ProductAccessApiModel.Type? = null
        var expiresAt: String? = null
        var entityId: Int? = null
        var source: ProductAccessApiModel.Source? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                // A JSON null or an absent key leaves expiresAt, entityId and source null without
                // raising any error.
                1 -> expiresAt = expiresAtAdapter.fromJson(reader)
                2 -> entityId = entityIdAdapter.fromJson(reader)
                3 -> source = sourceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent type is detected only here, after the whole object is read; an explicit null
        // was already rejected in the type branch.
        return ProductAccessApiModel(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            expiresAt = expiresAt,
            entityId = entityId,
            source = source,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductAccessApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("expiresAt")
        expiresAtAdapter.toJson(writer, value.expiresAt)
        writer.name("entityId")
        entityIdAdapter.toJson(writer, value.entityId)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the result: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("ProductAccessApiModel")
        append(')')
    }
}

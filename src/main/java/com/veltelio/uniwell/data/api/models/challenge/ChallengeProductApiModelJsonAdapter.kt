/*
 * Reads and writes ChallengeProductApiModel as a JSON object using Moshi, mapping five keys to the
 * constructor arguments. fromJson streams the keys and dispatches on the index that selectName
 * returns from the options table. It collects each value into a nullable local, then builds the
 * model after endObject and throws if any key never appeared. toJson writes the same five keys in
 * a fixed order. One Boolean adapter serves hasAccess, and one String adapter serves all four text
 * fields.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeProductApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeProductApiModel>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order. Adding a key needs a new branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasAccess", "storeId", "ltvPrice", "price", "productType")
    private val hasAccessAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasAccess")
    private val storeIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeId")

    override fun fromJson(reader: JsonReader): ChallengeProductApiModel {
        reader.beginObject()
        var hasAccess: Boolean? = null
        var storeId: String? = null
        var ltvPrice: String? = null
        var price: String? = null
        var productType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails at once with unexpectedNull.
                // A key that never appears is caught later by missingProperty.
                0 -> hasAccess = hasAccessAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAccess", "hasAccess", reader)
                1 -> storeId = storeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                2 -> ltvPrice = storeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ltvPrice", "ltvPrice", reader)
                3 -> price = storeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                4 -> productType = storeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object missing both storeId and price reports
        // storeId.
        return ChallengeProductApiModel(
            hasAccess ?: throw Util.missingProperty("hasAccess", "hasAccess", reader),
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            ltvPrice ?: throw Util.missingProperty("ltvPrice", "ltvPrice", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            productType ?: throw Util.missingProperty("productType", "productType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengeProductApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasAccess")
        hasAccessAdapter.toJson(writer, value.hasAccess)
        writer.name("storeId")
        storeIdAdapter.toJson(writer, value.storeId)
        writer.name("ltvPrice")
        storeIdAdapter.toJson(writer, value.ltvPrice)
        writer.name("price")
        storeIdAdapter.toJson(writer, value.price)
        writer.name("productType")
        storeIdAdapter.toJson(writer, value.productType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeProductApiModel)"
}

/*
 * Converts IntroOfferJsonModel to and from a JSON object with the keys product_id and offer_id,
 * using one String adapter for both values. fromJson matches each name against a prebuilt Options
 * table, stores values in nullable locals, and builds the model only after endObject. A key given
 * as JSON null fails right away, while an absent key fails only at the end. toJson writes both
 * keys in a fixed order and rejects a null model.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntroOfferJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<IntroOfferJsonModel>() {

    /**
     * selectName returns the position in this list, so 0 means product_id and 1 means offer_id;
     * reordering it would swap the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "offer_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    override fun fromJson(reader: JsonReader): IntroOfferJsonModel {
        var productId: String? = null
        var offerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key simply overwrites the local, so the last occurrence wins.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId", "product_id", reader)
                1 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
                    "offer_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // unknown fields are ignored rather than failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IntroOfferJsonModel(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IntroOfferJsonModel?) {
        // A null model is refused here; nullSafe() is the wrapper that lets null be written
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("offer_id")
        stringAdapter.toJson(writer, value.offerId)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("IntroOfferJsonModel").append(')')
    }
}

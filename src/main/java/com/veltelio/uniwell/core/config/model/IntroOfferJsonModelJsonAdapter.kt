/*
 * Maps IntroOfferJsonModel to a JSON object keyed "product_id" and "offer_id", both required
 * strings, with a single String adapter serving both fields. fromJson fills two nullable locals
 * while scanning names and ignores unrelated keys. After endObject it throws a missingProperty
 * error for any key it never saw, so {"product_id":"p1"} fails on offerId. toJson writes the two
 * keys in fixed order.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IntroOfferJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IntroOfferJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "offer_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    override fun fromJson(reader: JsonReader): IntroOfferJsonModel {
        var productId: String? = null
        var offerId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value fails here instead of later, naming both the Kotlin
                // property and its snake_case JSON key.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "product_id", reader)
                1 -> offerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("offerId", "offer_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return IntroOfferJsonModel(
            productId = productId ?: throw missingProperty("productId", "product_id", reader),
            offerId = offerId ?: throw missingProperty("offerId", "offer_id", reader),
        )
    }

    /**
     * Passing null throws; callers that need nullable output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: IntroOfferJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("offer_id")
        stringAdapter.toJson(writer, value_.offerId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IntroOfferJsonModel)"
}

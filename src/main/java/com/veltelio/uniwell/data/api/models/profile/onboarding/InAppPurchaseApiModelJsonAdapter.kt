/*
 * Converts InAppPurchaseApiModel to and from a JSON object with three string keys. fromJson walks
 * the object once, matches each key against a fixed options table, hands every value to one shared
 * String adapter and skips unknown keys. A key given as null fails at once, while a key that never
 * appears fails only after the object is closed. toJson writes the keys in fixed order and rejects
 * a null model.
 */
package com.veltelio.uniwell.data.api.models.profile.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InAppPurchaseApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InAppPurchaseApiModel>() {
    /**
     * Positions here are the case numbers in fromJson, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "receipt", "source")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "InAppPurchaseApiModel" + ")"

    @Suppress("ConvertTwoComparisonsToRangeCheck")
    override fun fromJson(reader: JsonReader): InAppPurchaseApiModel {
        reader.beginObject()
        var productId: String? = null
        var receipt: String? = null
        var source: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options or -1; a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("productId", "productId", reader)
                1 -> receipt = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("receipt", "receipt", reader)
                2 -> source = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("source", "source", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InAppPurchaseApiModel(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InAppPurchaseApiModel?) {
        // A null model throws IllegalStateException instead of writing JSON null.
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("receipt")
        stringAdapter.toJson(writer, value.receipt)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.endObject()
    }
}

/*
 * Reads and writes SubscriptionApiModel as a JSON object with four keys through Moshi. fromJson
 * walks the object once, routes each key by its position in options to a per-type adapter, and
 * then builds the model. expiredAt and productId may be absent or null, while paymentProvider and
 * status are required. toJson writes all four keys in a fixed order, and one String adapter serves
 * both string fields.
 */
package com.veltelio.uniwell.data.api.models.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionApiModel>() {

    /**
     * This order fixes the indexes 0 to 3 used by the when in fromJson, so reordering these names
     * without changing the branches sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "expiredAt", "paymentProvider", "productId", "status"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expiredAt")

    /**
     * Enum values are decoded by whatever adapter Moshi resolves for SubscriptionPlatform, and
     * statusAdapter below works the same way for SubscriptionStatus.
     */
    private val paymentProviderAdapter: JsonAdapter<SubscriptionApiModel.SubscriptionPlatform> =
        moshi.adapter(SubscriptionApiModel.SubscriptionPlatform::class.java, emptySet(), "paymentProvider")

    private val statusAdapter: JsonAdapter<SubscriptionApiModel.SubscriptionStatus> =
        moshi.adapter(SubscriptionApiModel.SubscriptionStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): SubscriptionApiModel {
        var expiredAt: String? = null
        var paymentProvider: SubscriptionApiModel.SubscriptionPlatform? = null
        var productId: String? = null
        var status: SubscriptionApiModel.SubscriptionStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // There is no null check here: an explicit null and a missing key both leave
                // expiredAt null, and the model accepts that. productId is handled the same way.
                0 -> expiredAt = stringAdapter.fromJson(reader)
                1 -> paymentProvider = paymentProviderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentProvider", "paymentProvider", reader
                    )
                2 -> productId = stringAdapter.fromJson(reader)
                3 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
            }
        }
        reader.endObject()

        // Example: an object holding only paymentProvider and status gives a model with null
        // expiredAt and productId, while dropping status throws missingProperty naming status.
        return SubscriptionApiModel(
            expiredAt = expiredAt,
            paymentProvider = paymentProvider
                ?: throw Util.missingProperty(
                    "paymentProvider", "paymentProvider", reader
                ),
            productId = productId,
            status = status
                ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiredAt")
        stringAdapter.toJson(writer, value_.expiredAt)
        writer.name("paymentProvider")
        paymentProviderAdapter.toJson(writer, value_.paymentProvider)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(SubscriptionApiModel)")
    }
}

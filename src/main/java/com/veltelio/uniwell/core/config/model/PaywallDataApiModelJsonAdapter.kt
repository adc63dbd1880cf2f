/*
 * Converts PaywallDataApiModel to and from JSON with Moshi's streaming API. fromJson collects the
 * two known keys by their index, skips every other key, and then builds the model. Only
 * subscriptionGroupId is required; the string may be absent or null.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaywallDataApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaywallDataApiModel>() {

    /**
     * Index 0 and index 1 match the branches in fromJson, so the order must not change.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriptionGroupId", "paywallConfigurationExp",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "subscriptionGroupId",
    )

    /**
     * The adapter is typed String?, so an explicit JSON null decodes to null without an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "analyticsValue",
    )

    override fun fromJson(reader: JsonReader): PaywallDataApiModel {
        var subscriptionGroupId: Long? = null
        var paywallConfigurationExp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subscriptionGroupId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionGroupId", "subscriptionGroupId", reader)

                // An absent key or a null value both leave the field null; there is no
                // missingProperty check for it.
                1 -> paywallConfigurationExp = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing subscriptionGroupId throws missingProperty, and an explicit null for it
        // already threw unexpectedNull above.
        return PaywallDataApiModel(
            subscriptionGroupId = subscriptionGroupId
                ?: throw Util.missingProperty("subscriptionGroupId", "subscriptionGroupId", reader),
            paywallConfigurationExp = paywallConfigurationExp,
        )
    }

    override fun toJson(writer: JsonWriter, value: PaywallDataApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subscriptionGroupId")
        longAdapter.toJson(writer, value.subscriptionGroupId)
        writer.name("paywallConfigurationExp")
        stringAdapter.toJson(writer, value.paywallConfigurationExp)
        writer.endObject()
    }

    /**
     * 21 characters for the prefix, 19 for the class name and 1 for the closing parenthesis give
     * the exact capacity of 41.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaywallDataApiModel").append(')')
    }
}

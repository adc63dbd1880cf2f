/*
 * Reads and writes PaywallDataApiModel. subscriptionGroupId is a required primitive long, and
 * analyticsValue is an optional string stored under the key paywallConfigurationExp. Values are
 * gathered into locals during one pass over the object, and the model is built after endObject.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaywallDataApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaywallDataApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("subscriptionGroupId", "paywallConfigurationExp")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "subscriptionGroupId")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "analyticsValue")

    override fun fromJson(reader: JsonReader): PaywallDataApiModel {
        reader.beginObject()
        
        var subscriptionGroupId: Long? = null
        var analyticsValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for the id raises unexpectedNull, while a missing key is caught
                // after the loop by missingProperty.
                0 -> subscriptionGroupId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionGroupId", "subscriptionGroupId", reader)
                // There is no null check here, so an absent paywallConfigurationExp leaves
                // analyticsValue null and the model is still built.
                1 -> analyticsValue = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        return PaywallDataApiModel(
            subscriptionGroupId = subscriptionGroupId ?: throw Util.missingProperty("subscriptionGroupId", "subscriptionGroupId", reader),
            analyticsValue = analyticsValue
        )
    }

    override fun toJson(writer: JsonWriter, value: PaywallDataApiModel?) {
        // The check runs before beginObject, so nothing is written for a null model.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        writer.name("subscriptionGroupId")
        longAdapter.toJson(writer, value.subscriptionGroupId)
        // The value is written under the JSON key rather than the property name, so fromJson can
        // read the output back.
        writer.name("paywallConfigurationExp")
        stringAdapter.toJson(writer, value.analyticsValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaywallDataApiModel)"
}

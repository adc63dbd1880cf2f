/*
 * Converts BillingApiModel to and from a JSON object whose only recognised key is billing. The
 * nested object goes to the BillingBodyApiModel adapter that Moshi resolves at construction. Other
 * keys are skipped, and billing must be present and non-null or parsing fails.
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<BillingApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("billing")

    private val billingAdapter: JsonAdapter<BillingApiModel.BillingBodyApiModel> =
        moshi.adapter(
            BillingApiModel.BillingBodyApiModel::class.java,
            emptySet(),
            "billing"
        )

    override fun fromJson(reader: JsonReader): BillingApiModel {
        reader.beginObject()
        var billing: BillingApiModel.BillingBodyApiModel? = null
        while (reader.hasNext()) {
            // selectName returns 0 for billing and -1 for any other key, whose name and value are
            // then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null value is rejected here with the reader's path; an absent key is
                // rejected only after endObject.
                0 -> billing = billingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("billing", "billing", reader)
            }
        }
        reader.endObject()
        return BillingApiModel(
            billing = billing ?: throw Util.missingProperty("billing", "billing", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BillingApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billing")
        billingAdapter.toJson(writer, value.billing)
        writer.endObject()
    }

    /**
     * 37 is the exact result length: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("BillingApiModel")
        append(')')
    }
}

/*
 * Reads and writes GeneratedPurchaseInfoResponseApiModel as a JSON object whose one required key
 * is purchaseUuid. fromJson loops over the object's names, stores purchaseUuid and discards every
 * other name with its value. Only after endObject does it check that the key was seen. toJson
 * writes the object back with that key alone.
 */
package com.veltelio.uniwell.feature.payment.registration.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GeneratedPurchaseInfoResponseApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<GeneratedPurchaseInfoResponseApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseUuid")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "purchaseUuid")

    public override fun fromJson(reader: JsonReader): GeneratedPurchaseInfoResponseApiModel {
        var purchaseUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                        purchaseUuid = stringAdapter.fromJson(reader) ?: throw
                                // JSON null for purchaseUuid is rejected here, while the value is
                                // being read, rather than in the missing-key check at the end.
                                unexpectedNull("purchaseUuid", "purchaseUuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader after this object for
        // whatever the caller reads next.
        reader.endObject()
        return GeneratedPurchaseInfoResponseApiModel(
                purchaseUuid = purchaseUuid ?: throw missingProperty("purchaseUuid",
                        "purchaseUuid", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GeneratedPurchaseInfoResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseUuid")
        stringAdapter.toJson(writer, value_.purchaseUuid)
        writer.endObject()
    }

    /**
     * The capacity of 59 matches the built text: 21 characters of prefix, 37 of class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("GeneratedPurchaseInfoResponseApiModel")
                .append(')')
    }
}

/*
 * Reads and writes AnonymousPurchaseResponseApiModel as a JSON object with one required string
 * key, token, using Moshi's streaming reader and writer. fromJson walks the object, keeps the
 * token it finds and skips every other key, then fails if token never arrived. toJson always emits
 * exactly that one key.
 */
package com.veltelio.uniwell.feature.payment.registration.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AnonymousPurchaseResponseApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<AnonymousPurchaseResponseApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "token")

    public override fun fromJson(reader: JsonReader): AnonymousPurchaseResponseApiModel {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A token key holding JSON null fails at once, and a repeated token key overwrites
                // the earlier value.
                0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without token, such as {}, ends here with a missing-property error.
        return AnonymousPurchaseResponseApiModel(
                token = token ?: throw missingProperty("token", "token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AnonymousPurchaseResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * The capacity of 55 is the exact length of the text built below: 21 characters of prefix, 33
     * of class name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AnonymousPurchaseResponseApiModel").append(')')
    }
}

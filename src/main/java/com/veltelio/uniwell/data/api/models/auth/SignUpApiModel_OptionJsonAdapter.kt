/*
 * Converts a single selected option between JSON and SignUpApiModel.Option, an object with one
 * required string key, value. Reading skips any other keys and throws if value is null or absent,
 * while writing always emits exactly that one key.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SignUpApiModel_OptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpApiModel.Option>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignUpApiModel.Option)"
    }

    override fun fromJson(reader: JsonReader): SignUpApiModel.Option {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            // Only "value" is recognized. For example, {"label":"x","value":"y"} skips the label
            // pair and yields Option(value = "y").
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Both error paths report the property name value__ alongside the JSON key value,
                // so errors from this adapter show that name.
                0 -> value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__",
                        "value",
                    reader)
            }
        }
        reader.endObject()
        return SignUpApiModel.Option(
            value = value ?: throw missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpApiModel.Option?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

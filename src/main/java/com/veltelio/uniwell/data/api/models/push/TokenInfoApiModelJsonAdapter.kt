/*
 * Reads and writes TokenInfoApiModel as a JSON object with Moshi, using one String adapter for
 * both required keys. Reading fills nullable locals in any key order and checks for missing keys
 * only after the object ends. Writing always emits token, then timezone.
 */
package com.veltelio.uniwell.data.api.models.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TokenInfoApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenInfoApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token",
        "timezone")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): TokenInfoApiModel {
        reader.beginObject()
        var token: String? = null
        var timezone: String? = null
        while (reader.hasNext()) {
            // Index 0 is token and 1 is timezone; an explicit null throws, and a repeated key
            // keeps the last value.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                -1 -> {
                    // For an unknown key, the name is skipped first, then the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported here, after the whole object has been read.
        return TokenInfoApiModel(token = token ?: throw Util.missingProperty("token", "token", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader))
    }

    override fun toJson(writer: JsonWriter, value: TokenInfoApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.endObject()
    }

    /**
     * Capacity 39 equals 21 prefix characters plus 17 for the name plus 1.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("TokenInfoApiModel")
            append(')')
        }
}

/*
 * Converts SendTokenRequestApiModel to and from a JSON object with one key, token. fromJson loops
 * over the object's keys, keeps the last token value seen and skips any other key. It throws if
 * token is absent or null. toJson writes the single key and rejects a null model.
 */
package com.veltelio.uniwell.data.api.models.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendTokenRequestApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SendTokenRequestApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): SendTokenRequestApiModel {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate token key overwrites an earlier one, while an explicit JSON
                // null throws instead of clearing it.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendTokenRequestApiModel(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendTokenRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 46 equals 21 prefix characters, 24 for the class name and 1 for the bracket.
        return buildString(capacity = 46) {
            append("GeneratedJsonAdapter(").append("SendTokenRequestApiModel").append(')')
        }
    }
}
